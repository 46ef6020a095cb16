/*
 * One decoy entry. It holds resource ids for its title, its Latin name and two images, plus a like
 * flag that can change. It also holds two bitmasks, one for type and one for protection status.
 * Titles are stored as one string resource whose alternative names are separated by "/".
 */
package ru.mivitro.decoy.data;

import android.content.Context;

public class DecoyClass {
    private final int idTitle, idLatinice, idSmallImage, idBigImage, maskType, maskProtected;
    private boolean like;
    private Context context;

    DecoyClass(int idTitle, int idLatinice, int idSmallImage, int idBigImage, boolean like, int TypePrey, int ProtectedPrey, Context context){
        this.idTitle=idTitle;
        this.idLatinice=idLatinice;
        this.idSmallImage=idSmallImage;
        this.idBigImage=idBigImage;
        this.like=like;
        // The T_DEF bits are always added on top of the given type, so every instance also carries
        // them.
        this.maskType=TypeDataPrey.T_DEF | TypePrey;
        this.maskProtected=ProtectedPrey;
        this.context=context;
    }

    public int getIdTitle() {
        return idTitle;
    }

    /**
     * Gives the first "/"-separated name. Any failure, such as a bad resource id, gives "" instead
     * of an exception.
     */
    public String getTitle() {
        try {
            String title = context.getString(idTitle);
            String[] newTitle = title.split("/");
            return newTitle[0];
        }
        catch (Exception ignore){
            return "";
        }
    }

    /**
     * Unlike getTitle, this throws if the resource is missing. Example: "Mallard/Wild duck" gives
     * two names.
     */
    public String[] getAllTitle(Context context) {
        String title = context.getString(idTitle);
        String[] newTitle = title.split("/");
        return newTitle;
    }

    public int countTitle(Context context) {
        String title = context.getString(idTitle);
        String[] newTitle = title.split("/");
        return newTitle.length;
    }

    public int getIdLatinice() {
        return idLatinice;
    }

    @Override
    public String toString() {
        return this.getTitle();
    }

    public int getIdSmallImage() {
        return idSmallImage;
    }

    public int getIdBigImage() {
        return idBigImage;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getMaskType() {
        return maskType;
    }

    /**
     * True when the two masks share any bit. Example: own mask 0b0101 and argument 0b0100 give
     * true.
     */
    public boolean isBelongsType(int maskType) {
        return (maskType&this.maskType)>0;
    }

    public int getMaskProtected() {
        return maskProtected;
    }

    public boolean isBelongsProtected(int maskProtected) {
        return (maskProtected&this.maskProtected)>0;
    }

    /**
     * This is a numeric comparison, not a bit test. Any mask value above T_LeastConcern counts as
     * protected.
     */
    public boolean isProtected(){
        return maskProtected > TypeProtectedPrey.T_LeastConcern;
    }
}
