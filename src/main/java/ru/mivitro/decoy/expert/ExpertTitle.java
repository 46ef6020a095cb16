/*
 * Pairs the id of an expert list with its title, is serializable, and compares and hashes by the
 * id alone.
 */
package ru.mivitro.decoy.expert;

import java.io.Serializable;

public class ExpertTitle implements Serializable {

    private long id;
    private String title;

    public ExpertTitle(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getID() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    // ключ HashMap в списках экспертного режима: один лист - один ключ
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpertTitle)) return false;
        // The title is ignored, so two objects with the same id and different titles are equal and
        // share one map key.
        return id == ((ExpertTitle) o).id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
