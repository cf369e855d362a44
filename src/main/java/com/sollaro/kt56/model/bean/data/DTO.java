/*
 * A HashMap that can be locked against put and can prune entries whose values are null or print as
 * an empty string. The readonly flag is checked only inside put, and setReadonly can turn it on or
 * off at any time.
 */
package com.sollaro.kt56.model.bean.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class DTO<K, V> extends HashMap<K, V> implements Serializable {

    private static final long serialVersionUID = -6377960213315892547L;
    /**
     * False by default; while true, put throws a RuntimeException and the map is left unchanged.
     */
    private boolean           readonly = false;

    @Override
    public V put(K objKey, V objValue) {

        if (readonly) {
            throw new RuntimeException("属性只读");
        }
        return super.put(objKey, objValue);
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    // Drops entries whose value is null or prints as an empty string
    public void removeEmptyValueItem() {
        Iterator<K> temp = this.keySet().iterator();
        // Removal goes through the key-set iterator, so the map can shrink while it is being
        // walked; for example {a=1, b="", c=null} ends as {a=1}.
        while (temp.hasNext()) {
            K key = temp.next();
            // The null test has to come first because String.valueOf on a null value yields the
            // text "null", not "".
            if (this.get(key) == null || "".equals(String.valueOf(this.get(key)))) {
                temp.remove();
            }
        }
    }
}
