/*
 * Groups a drawer layout, its navigation view and a nested AppBarBinding in final fields, each
 * assigned once from the constructor argument of the same name.
 */
package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavBinding {
    public final AppBarBinding appBar;

    public final DrawerLayout drawer;

    public final NavigationView navigation;

    public DrawerNavBinding(DrawerLayout root, AppBarBinding appBar, DrawerLayout drawer, NavigationView navigation) {
        this.appBar = appBar;
        this.drawer = drawer;
        this.navigation = navigation;
    }
}
