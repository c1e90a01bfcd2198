/*
 * Keeps one process-wide copy of the intelligent-switch data fetched from the self-driving API,
 * and tells registered listeners when it changes. fetchSwitchBean requests the data. When a
 * successful response's data differs by equals from the cached copy, it replaces the cache and
 * calls every live listener with the old and new values. Listeners are held through weak
 * references, and cleared ones are dropped during notification. Fetch errors are ignored, so the
 * cache keeps its last value.
 */
package com.fendatix.changan.support;

import android.support.annotation.Nullable;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.utils.java.CollectionUtils;

import rx.functions.Actions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 智能用车开关管理
 */

public class IntelligentSwitchManager {

  private static IntelligentSwitchManager instance;

  /**
   * Null until the first successful fetch. It becomes null again if a successful response carries
   * null data while the cache holds a value.
   */
  private IntelligentSwitchBean switchBean;

  /**
   * Listeners must not call addListener or removeListener from inside onSwitchChanged, because
   * notifyListeners iterates this list directly.
   */
  private List<WeakReference<SwitchListener<IntelligentSwitchBean>>> listeners = new ArrayList<>();

  public static IntelligentSwitchManager getInstance() {
    if (instance == null) {
      synchronized (IntelligentSwitchManager.class) {
        if (instance == null) {
          instance = new IntelligentSwitchManager();
        }
      }
    }

    return instance;
  }

  @Nullable
  public IntelligentSwitchBean getSwitchBean() {
    return switchBean;
  }

  public void fetchSwitchBean() {
    ManagerFactory.getFactory().getManager(SelfDrivingApi.class).getSelfDrivingShow()
        .compose(new ResponseTransformer<>())
        .subscribe(intelligentSwitchBeanBaseResult -> {
          if (intelligentSwitchBeanBaseResult.getSuccess()) {
            final IntelligentSwitchBean currentSwitch = intelligentSwitchBeanBaseResult.getData();
            if (!isSameBean(switchBean, currentSwitch)) {
              IntelligentSwitchBean oldSwitch = switchBean;
              switchBean = currentSwitch;
              notifyListeners(oldSwitch, switchBean);
            }
          }
        }, Actions.empty());
  }

  private void notifyListeners(IntelligentSwitchBean oldSwitch, IntelligentSwitchBean newSwitch) {
    Iterator<WeakReference<SwitchListener<IntelligentSwitchBean>>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      SwitchListener<IntelligentSwitchBean> listener = iterator.next().get();
      if (listener == null) {
        iterator.remove();
        continue;
      }
      listener.onSwitchChanged(oldSwitch, newSwitch);
    }
  }

  /**
   * Duplicates are kept, so a listener added twice is called twice. ArrayList.remove drops one
   * reference per removeListener call, so it also needs two removals.
   */
  public void addListener(SwitchListener<IntelligentSwitchBean> listener) {
    listeners.add(new WeakReference<>(listener));
  }

  /**
   * Screens call this when destroyed, so a destroyed screen that is not yet collected is not called
   * back. Matches by identity.
   */
  public void removeListener(SwitchListener<IntelligentSwitchBean> listener) {
    WeakReference<SwitchListener<IntelligentSwitchBean>> ref = CollectionUtils.find(listeners, r -> r.get() == listener);
    if (ref != null) {
      listeners.remove(ref);
    }
  }

  /**
   * Two nulls count as the same; a null old value against non-null data counts as a change.
   */
  private boolean isSameBean(IntelligentSwitchBean old, IntelligentSwitchBean newBean) {
    return (old == newBean) ||
        (old != null && old.equals(newBean));
  }

  public interface SwitchListener<T> {
    void onSwitchChanged(T oldValue, T newValue);
  }
}
