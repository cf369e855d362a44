// Stand-in for the JPush SDK callback (cn.jpush.android.api.TagAliasCallback): the answer to setAlias/setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 = ok, 6002 = timeout. */
    void gotResult(int code, String alias, Set<String> tags);
}
