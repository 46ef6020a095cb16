/*
 * One sound entry. It holds resource ids for the owning prey's title, the sound's title and the
 * audio itself, plus an order number, a length string and a track length. Its like and playing
 * flags are set by callers. The display title is built from the sound-title resource plus the
 * order number, and the type is a plain bitmask.
 */
package ru.mivitro.decoy.data;

import android.content.Context;

public class SoundClass {
    /**
     * idTitleSoundOrder is a display suffix, and 0 or less means no suffix.
     */
    private int idTitlePrey, idTitleSound, idTitleSoundOrder, idSound, trekLength;
    private boolean like;
    private boolean soundPlay;
    private String soundLength;
    private int maskType;

    /**
     * Every sound starts as not playing. The type mask is stored exactly as given, with no default
     * bits added.
     */
    public SoundClass(int idTitlePrey, int idTitleSound, int idTitleSoundOrder, boolean like, int idSound, String soundLength, int trekLength, int TypeSound){
        this.idTitlePrey=idTitlePrey;
        this.idTitleSound=idTitleSound;
        this.idTitleSoundOrder=idTitleSoundOrder;
        this.idSound=idSound;
        this.soundLength=soundLength;
        this.trekLength=trekLength;
        this.soundPlay=false;
        this.like=like;
        this.maskType=TypeSound;
    }

    /**
     * This overload takes a Context, so it is not Object.toString. String concatenation and
     * collections still use the default Object text.
     */
    public String toString(Context context) {
        return context.getString(idTitleSound);
    }

    public int getIdTitlePrey() {
        return idTitlePrey;
    }

    public void setIdTitlePrey(int idTitlePrey) {
        this.idTitlePrey = idTitlePrey;
    }

    /**
     * Compares only the resource id, not the resolved text.
     */
    public boolean isEqualsIdTitleSound(int idTitleSound) {
        return this.idTitleSound == idTitleSound;
    }

    /**
     * Example: a title "Call" with order 2 gives "Call 2", while order 0 gives just "Call".
     */
    public String getTitleSound(Context context) {
        StringBuilder builder=new StringBuilder(context.getString(idTitleSound));
        if(idTitleSoundOrder>0){
            builder.append(" ");
            builder.append(String.valueOf(idTitleSoundOrder));
        }
        return builder.toString();
    }

    public int getIdSound() {
        return idSound;
    }

    public void setIdSound(int idSound) {
        this.idSound = idSound;
    }

    public String getSoundLength() {
        return soundLength;
    }

    public void setSoundLength(String soundLength) {
        this.soundLength = soundLength;
    }

    public int getTrekLength() {
        return trekLength;
    }

    public void setTrekLength(int trekLength) {
        this.trekLength = trekLength;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isSoundPlay() {
        return soundPlay;
    }

    public void setSoundPlay(boolean soundPlay) {
        this.soundPlay = soundPlay;
    }

    public int getIdTitleSoundOrder() {
        return idTitleSoundOrder;
    }

    public void setIdTitleSoundOrder(int idTitleSoundOrder) {
        this.idTitleSoundOrder = idTitleSoundOrder;
    }

    public int getMaskType() {
        return maskType;
    }

    /**
     * True when the argument shares any bit with this sound's type mask.
     */
    public boolean isBelongsType(int maskType) {
        return (maskType&this.maskType)>0;
    }
}
