/*
 * Holds one track entry: its own id, the id of a linked title, a track name, and three playback
 * options (repeat count, pause between tracks, sort position). The copy constructor duplicates
 * every field. CopyOptions transfers only the three options, and only between entries with the
 * same id. Apart from setSorted, nothing else changes a field after construction, so the id, title
 * link and name stay fixed.
 */
package ru.mivitro.decoy.expert;

import java.io.Serializable;

public class ExpertData implements Serializable {
    private long id;
    private long linkIdTitle;
    private String nameTrack;
    private int countRepeat;
    private int pauseBetweenTrack;
    private int sorted;

    public ExpertData(long id, long linkIdTitle, String nameTrack, int countRepeat, int pauseBetweenTrack, int sorted){
        this.id = id;
        this.linkIdTitle = linkIdTitle;
        this.nameTrack = nameTrack;
        this.countRepeat = countRepeat;
        this.pauseBetweenTrack = pauseBetweenTrack;
        this.sorted = sorted;
    }

    public ExpertData(ExpertData expertData){
        this.id = expertData.id;
        this.linkIdTitle = expertData.linkIdTitle;
        this.nameTrack = expertData.nameTrack;
        this.countRepeat = expertData.countRepeat;
        this.pauseBetweenTrack = expertData.pauseBetweenTrack;
        this.sorted = expertData.sorted;
    }

    /**
     * When the ids differ, this entry is left unchanged; id, linkIdTitle and nameTrack are never
     * overwritten here, and a null argument throws NullPointerException.
     */
    public void CopyOptions(ExpertData expertData){
        if(expertData.id == this.id){
            this.countRepeat = expertData.countRepeat;
            this.pauseBetweenTrack = expertData.pauseBetweenTrack;
            this.sorted = expertData.sorted;
        }
    }

    public long getID() {
        return id;
    }

    public long getIdTitle() {
        return linkIdTitle;
    }

    public String getNameTrack() {
        return nameTrack;
    }

    public int getCountRepeat() {
        return countRepeat;
    }

    public int getPauseBetweenTrack() {
        return pauseBetweenTrack;
    }

    public int getSorting() {
        return sorted;
    }

    public void setSorted(int sorted) {
        this.sorted = sorted;
    }
}
