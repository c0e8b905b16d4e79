package com.evmerel.vivomusic.bluepurple_61;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: a plain stand-in for the host music player, which can't be had here; Robolectric is
 * the Android host. It opens the skin by its package name and prints each resource named in the
 * system property skin.names (comma-separated type/name). Run it with
 * mvn -q test -Dtest=SkinHostExample -Dskin.names=color/minibar_bg,string/app_name
 */
@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {
    static final String PACKAGE = "com.evmerel.vivomusic.bluepurple_61";

    @Test
    public void printSkinResources() throws Exception {
        Context skin = RuntimeEnvironment.getApplication().createPackageContext(PACKAGE, 0);
        for (String line : describe(skin, System.getProperty("skin.names", ""))) {
            System.out.println(line);
        }
    }

    /** One line for each type/name: its ID and the value read, or that the skin lacks it. */
    static List<String> describe(Context skin, String names) {
        Resources resources = skin.getResources();
        List<String> lines = new ArrayList<>();
        for (String entry : names.split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            int slash = entry.indexOf('/');
            String type = entry.substring(0, Math.max(slash, 0));
            String name = entry.substring(slash + 1);
            int id = resources.getIdentifier(name, type, PACKAGE);
            if (id == 0) {
                lines.add(entry + " is missing from the skin; the host keeps its own");
                continue;
            }
            lines.add(String.format("%s = 0x%08x %s", entry, id, value(skin, type, id)).trim());
        }
        return lines;
    }

    private static String value(Context skin, String type, int id) {
        Resources resources = skin.getResources();
        switch (type) {
            case "color":
                return String.format("#%08X", resources.getColor(id, null));
            case "drawable":
                return resources.getDrawable(id, null).getClass().getName();
            case "dimen":
                return resources.getDimensionPixelSize(id) + "px";
            case "string":
                return resources.getString(id);
            case "anim":
                Interpolator interpolator = AnimationUtils.loadInterpolator(skin, id);
                return interpolator.getClass().getName() + ", at 0.5: " + interpolator.getInterpolation(0.5f);
            default:
                return "";
        }
    }
}
