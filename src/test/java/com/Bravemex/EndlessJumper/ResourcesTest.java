/*
 * Uses Robolectric to check the app's generated resource constants against its packaged resources.
 * It checks the manifest's label, icon, banner and theme, that every layout inflates and that the
 * layouts together hold every id. It also checks that each constant resolves to its own type and
 * name, and that colors and drawables load. Each test reads R's nested classes by reflection, so
 * new resources are covered without edits.
 */
package com.Bravemex.EndlessJumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestNamesTheAppIdentity() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("EndlessJumper", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyLayoutInflatesAndHoldsTheIds() throws Exception {
        List<View> roots = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // R fields are static ints, so getInt takes a null receiver; a null parent inflates
            // each layout as a detached root.
            roots.add(LayoutInflater.from(app).inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            int value = id.getInt(null);
            // An id passes if any single layout contains it, and the failure message names that
            // id.
            assertTrue(id.getName(), roots.stream().anyMatch(root -> root.findViewById(value) != null));
        }
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int value = field.getInt(null);
                // The nested class name, such as drawable, must equal the resource type name.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(value));
                assertEquals(field.getName(), res.getResourceEntryName(value));
            }
        }
        for (Field color : R.color.class.getFields()) {
            // The returned color is ignored; this loop fails only if getColor throws.
            res.getColor(color.getInt(null), null);
        }
        for (Field drawable : R.drawable.class.getFields()) {
            assertNotNull(drawable.getName(), res.getDrawable(drawable.getInt(null), null));
        }
    }
}
