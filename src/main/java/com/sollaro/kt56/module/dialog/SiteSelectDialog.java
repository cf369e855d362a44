/*
 * Bottom-anchored, full-width dialog that lists cooperative sites and toggles each site's isSelect
 * flag on tap. setData may be called before or after the dialog is created: before onCreate it
 * only stores the list, which onCreate then wraps in a new adapter; afterwards it also builds a
 * new adapter. Each tap flips the flag on the shared list, redraws the rows and notifies the
 * optional Callback. The callback gets no position, so the receiver reads the flags from the list
 * it passed in.
 */
package com.sollaro.kt56.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;

import java.util.List;

public class SiteSelectDialog extends Dialog {
    @Bind(R.id.lv_sites)
    ListView lvSites;
    /**
     * Optional; while it is null, taps only toggle flags.
     */
    private Callback mCallback = null;
    private SiteSelectAdapter siteSelectAdapter = null;
    private List<CooperativeSiteInfo> cooperativeSiteInfos = null;

    public SiteSelectDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public SiteSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SiteSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreated(savedInstanceState);
        setContentView(R.layout.layout_dialog_site_select);
        // Binding has to follow setContentView so lv_sites can be found; lvSites stays null until
        // here, which setData uses to tell whether the dialog is created yet.
        ButterKnife.bind(this);
        siteSelectAdapter = new SiteSelectAdapter(cooperativeSiteInfos);
        lvSites.setAdapter(siteSelectAdapter);
        lvSites.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles rather than sets, so a second tap on the same site deselects it and
                // several sites can be selected at once. The list is non-null here because rows
                // exist only when getCount is above zero.
                cooperativeSiteInfos.get(i).isSelect = !cooperativeSiteInfos.get(i).isSelect;
                siteSelectAdapter.notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onItemSelect();
                }
            }
        });
    }

    public void setData(List<CooperativeSiteInfo> siteInfos) {
        this.cooperativeSiteInfos = siteInfos;
        // Before onCreate the list is only stored; onCreate builds the adapter from it.
        if (lvSites != null) {
            siteSelectAdapter = new SiteSelectAdapter(cooperativeSiteInfos);
            lvSites.setAdapter(siteSelectAdapter);
        }
    }

    /**
     * Called from onCreate. Clearing the decor padding lets the MATCH_PARENT width reach both
     * screen edges, and the gravity docks the window at the bottom-left.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        Window win = getWindow();
        assert win != null;
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Fired after every tap with no argument; the receiver reads the isSelect flags from its own
     * list.
     */
    public interface Callback {
        public void onItemSelect();
    }
}
