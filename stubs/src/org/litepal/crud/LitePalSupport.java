/*
 * Replacement for LitePal's LitePalSupport (LitePal is not served here): a model saved to and deleted
 * from its table by id.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    private long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean save() {
        baseObjId = LitePal.save(this, baseObjId);
        return baseObjId > 0;
    }

    public int delete() {
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
