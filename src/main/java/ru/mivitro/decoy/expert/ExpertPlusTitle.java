/*
 * Holds a title with an id and the ids of a left and a right channel. The two-argument constructor
 * sets both channel ids to -1, and the setters can replace them later, while id and title stay
 * fixed after construction.
 */
package ru.mivitro.decoy.expert;

import java.io.Serializable;

public class ExpertPlusTitle implements Serializable {

    private long id;
    private String title;
    private long leftChanelId;
    private long rightChanelId;

    public ExpertPlusTitle(long id, String title) {
        this.id = id;
        this.title = title;
        leftChanelId = -1;
        rightChanelId = -1;
    }

    public ExpertPlusTitle(long id, String title, long leftChanelId, long rightChanelId) {
        this.id = id;
        this.title = title;
        this.leftChanelId = leftChanelId;
        this.rightChanelId = rightChanelId;
    }

    public long getID() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getLeftChanelId() {
        return leftChanelId;
    }

    public long getRightChanelId() {
        return rightChanelId;
    }

    /**
     * No check is made on the value, so any long, including -1, is stored as given.
     */
    public void setLeftChanelId(long leftChanelId) {
        this.leftChanelId = leftChanelId;
    }

    public void setRightChanelId(long rightChanelId) {
        this.rightChanelId = rightChanelId;
    }
}
