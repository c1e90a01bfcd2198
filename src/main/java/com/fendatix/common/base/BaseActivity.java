/*
 * Subclasses supply a layout id and do their setup in init; everything else happens around them in
 * onCreate and onDestroy in a fixed order. The remaining methods are shortcuts for view lookup and
 * toasts.
 */
package com.fendatix.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fendatix.common.support.ActivityManagerHelper;
import com.fendatix.common.support.EventBusHelper;

/**
 * Activity that sets its layout from getLayoutId, binds its views with ButterKnife unless useButter
 * says no, then runs init. It is listed in ActivityManagerHelper, and its @Subscribe methods get
 * EventBus events, while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerHelper.getInstance().add(this);
        // Order matters here: ButterKnife can only bind once the layout is set, init runs after
        // binding so the bound fields are already filled, and EventBus registration follows init.
        setContentView(getLayoutId());
        if (useButter()) {
            ButterKnife.bind(this);
        }
        init(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs after super.onDestroy in reverse order: EventBus first, then the bindings,
        // then the activity list.
        super.onDestroy();
        EventBusHelper.unregister(this);
        if (useButter()) {
            ButterKnife.unbind(this);
        }
        ActivityManagerHelper.getInstance().remove(this);
    }

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * False when the subclass looks its views up by hand.
     */
    protected boolean useButter() {
        return true;
    }

    /**
     * The cast is unchecked, so the declared type must match the view or a ClassCastException
     * follows; a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void toastS(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toastS(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toastL(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void toastL(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
