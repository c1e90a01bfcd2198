/*
 * Tracks a list of route beans and, in a parallel list, a RouteState per route that records
 * whether the user is in that route. setRoutes rebuilds the states with every flag false.
 * setUserIn changes one flag, and getSelectedRouteId, hasNoSelection and isUserIn read the flags
 * back. extractPointNames is a separate static helper that pulls station names from a route-search
 * result.
 */
package com.fendatix.changan.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedDataBean;
import com.fendatix.changan.bean.IntelligentGetPointInfoRouterBean;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {
    /**
     * Pairs a route id with the user-in flag. Only create and the enclosing class set its fields.
     */
    public static class RouteState {
        private boolean userIn;
        private String routeId;

        @Override
        public String toString() {
            return "routeId:" + routeId + "|isUserIn:" + userIn;
        }

        public static RouteState create(String routeId, boolean userIn) {
            RouteState result = new RouteState();
            result.routeId = routeId;
            result.userIn = userIn;
            return result;
        }
    }

    private List<IntelligentGetPointInfoRouterBean> routes = new ArrayList<>();
    private List<RouteState> states = new ArrayList<>();

    public void setRoutes(List<IntelligentGetPointInfoRouterBean> routes) {
        // The caller's list is stored, not copied, while states is built from it only here. Later
        // changes to that list therefore do not reach states.
        this.routes = routes == null ? new ArrayList<IntelligentGetPointInfoRouterBean>() : routes;
        states.clear();

        // Each route gets one state in list order, with userIn false, so no route is selected
        // right after this. Duplicate route ids give duplicate states, and the lookups below only
        // reach the first of them.
        if (routes != null && !routes.isEmpty()) {
            for (IntelligentGetPointInfoRouterBean route : routes) {
                states.add(RouteState.create(route.getRouteId(), false));
            }
        }
    }

    public String getSelectedRouteId() {
        // More than one flag can be true, because setUserIn never clears the others. The first
        // true state in route order wins, and null means none is true.
        for (RouteState state : states) {
            if (state.userIn) {
                return state.routeId;
            }
        }

        return null;
    }

    public boolean hasNoSelection() {
        for (RouteState state : states) {
            if (state.userIn)
                return false;
        }
        return true;
    }

    public void logRoutes(String tag) {
        // Logs at error level through the list's toString, for example
        // "[routeId:a|isUserIn:true]".
        Log.e(tag, states.toString());
    }

    public IntelligentGetPointInfoRouterBean getRouteById(String routeId) {
        int size = routes == null ? 0 : routes.size();
        for (int i = 0; i < size; i++) {
            IntelligentGetPointInfoRouterBean route = routes.get(i);
            // equals is called on each route's id, so every route needs a non-null id. A null
            // routeId argument simply matches nothing.
            if (route.getRouteId().equals(routeId)) {
                return route;
            }
        }

        return null;
    }

    public boolean isUserIn(String routeId) {
        for (RouteState state : states) {
            // An unknown id returns false, the same as a route the user is not in.
            if (state.routeId.equals(routeId))
                return state.userIn;
        }
        return false;
    }

    @NonNull
    public List<IntelligentGetPointInfoRouterBean> getRoutes() {
        if (routes == null) routes = new ArrayList<>();
        return routes;
    }

    /**
     * Only the first result's points are read. A null or empty result list, or a null or empty
     * point list, gives an empty list.
     */
    public static ArrayList<String> extractPointNames(List<IntelligentFindPointByRoutedBean> findPointByRouteResults) {
        ArrayList<String> results = new ArrayList<>();
        if (findPointByRouteResults == null || findPointByRouteResults.isEmpty()) return results;

        List<IntelligentFindPointByRoutedDataBean> stations = findPointByRouteResults.get(0).getPoints();
        if (stations == null || stations.isEmpty()) return results;

        for (IntelligentFindPointByRoutedDataBean bean : stations) {
            results.add(bean.getPointName());
        }

        return results;
    }

    @Nullable
    public RouteState findState(String routId) {
        for (RouteState state : states) {
            if (state.routeId.equals(routId)) {
                return state;
            }
        }
        return null;
    }

    public void setUserIn(String routeId, boolean userIn) {
        RouteState routeState = findState(routeId);
        // An id with no state is ignored, so flags can only be set for routes from the last
        // setRoutes call.
        if (routeState != null) {
            routeState.userIn = userIn;
        }
    }
}
