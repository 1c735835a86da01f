/*
 * Checks that generated build constants and resource ids match the source files: the manifest must
 * carry the package, version code and version name, and each nested R class field must name a
 * string entry or a resource file.
 */
package com.mivinex.nemoschool;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class AppTest {
    static String read(String path) throws Exception {
        // The relative path resolves against the working directory, so these tests find files only
        // when run from the module root.
        return new String(Files.readAllBytes(Paths.get("src/main/" + path)));
    }

    @Test
    public void manifestMatchesBuildConfig() throws Exception {
        String manifest = read("AndroidManifest.xml");
        assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
        assertTrue(manifest.contains("versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
        assertTrue(manifest.contains("versionName=\"" + BuildConfig.VERSION_NAME + "\""));
    }

    @Test
    public void everyIdInRNamesAResource() throws Exception {
        String strings = read("res/values/strings.xml");
        for (Class<?> type : R.class.getClasses()) {
            // The folder is named after the nested class, so R.drawable maps to
            // src/main/res/drawable.
            String dir = "src/main/res/" + type.getSimpleName();
            for (Field field : type.getFields()) {
                String name = field.getName();
                // For R.string, a substring match of name="x" in strings.xml suffices; otherwise,
                // for example, R.drawable.icon passes if icon.png or icon.xml exists.
                assertTrue(dir + "/" + name, type == R.string.class
                        ? strings.contains("name=\"" + name + "\"")
                        : new File(dir, name + ".png").exists() || new File(dir, name + ".xml").exists());
            }
        }
    }
}
