/*
 * Robolectric tests that read the skin package's resources through the application's own Resources
 * and check them against R. They check that each R constant maps to its type and name and back,
 * that colours, drawables, the interpolator, a dimension, the label and the theme hold the
 * expected values, and that SkinHostExample.describe formats found and missing names as expected.
 * JUnit builds a fresh instance for each test, so the application and resources fields are read
 * again for every test.
 */
package com.evmerel.vivomusic.bluepurple_61;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the built skin APK the way a host player does, through R's IDs and by type and name. */
@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {
    /**
     * Shares the host example's package name, so lookups by type and name here and in describe
     * resolve against the same package.
     */
    private static final String PACKAGE = SkinHostExample.PACKAGE;

    private final Application application = RuntimeEnvironment.getApplication();
    private final Resources resources = application.getResources();

    @Test
    public void everyRConstantNamesItsResourceInTheApk() throws Exception {
        int constants = 0;
        // R.class.getClasses() yields the nested classes such as R.color, whose simple names match
        // resource type names.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt takes a null receiver.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // Each constant is checked three ways: ID to type, ID to entry name, and type plus
                // name back to the same ID.
                assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(name, field.getName(), resources.getResourceEntryName(id));
                assertEquals(name, id, resources.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE));
                constants++;
            }
        }
        // Pins the total across all R classes; adding or removing any resource changes it.
        assertEquals(719, constants);
        // An unknown name yields ID 0, the case describe reports as missing.
        assertEquals(0, resources.getIdentifier("no_such_color", "color", PACKAGE));
    }

    @Test
    public void coloursHaveTheValuesOfColorsXml() {
        assertEquals(0xFF000000, resources.getColor(R.color.black_dot_color, null));
        assertEquals(0x66000000, resources.getColor(R.color.color_dark_trans_66, null));
        assertEquals(0xCC000000, resources.getColor(R.color.color_dark_trans_cc, null));
        assertEquals(0xFFFFFFFF, resources.getColor(R.color.pop_up_white_bg, null));
        assertEquals(0xFF7B68EE, resources.getColor(R.color.moveBoolButton_ring_beginColor, null));
        assertEquals(0xFF5A48C8, resources.getColor(R.color.highlight_pressed, null));
        // The default colour is the one used when no state in the list matches.
        assertEquals(0xFF7B68EE, resources.getColorStateList(R.color.text_dark_pressable, null).getDefaultColor());
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        Field[] drawables = R.drawable.class.getFields();
        for (Field field : drawables) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
        assertEquals(343, drawables.length);
    }

    @Test
    public void interpolatorRunsFromZeroToOne() {
        Interpolator interpolator = AnimationUtils.loadInterpolator(application, R.anim.vigour_move_button_interpolator);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-3f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-3f);
    }

    @Test
    public void cornerRadiusIsPositive() {
        assertTrue(resources.getDimensionPixelSize(R.dimen.image_round_corner_radius) > 0);
    }

    @Test
    public void packageIsLabelledAndThemedFromTheSkin() throws Exception {
        PackageManager packageManager = application.getPackageManager();
        ApplicationInfo info = packageManager.getApplicationInfo(PACKAGE, 0);
        assertEquals("BluePurple", resources.getString(R.string.app_name));
        // The label shown for the package must equal the app_name string.
        assertEquals(resources.getString(R.string.app_name), info.loadLabel(packageManager).toString());
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void hostExampleReadsEachNameAndSkipsMissingOnes() throws Exception {
        Context skin = application.createPackageContext(PACKAGE, 0);
        // The space before color/no_such_colour is trimmed by describe, and IDs print as eight
        // lowercase hex digits, e.g. 0x7f02000d.
        assertEquals(List.of(
                "color/black_dot_color = 0x7f02000d #FF000000",
                "color/no_such_colour is missing from the skin; the host keeps its own",
                "string/app_name = 0x7f060000 BluePurple"),
            SkinHostExample.describe(skin, "color/black_dot_color, color/no_such_colour,string/app_name"));
    }
}
