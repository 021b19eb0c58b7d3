/*
 * Checks that the build constants match the source manifest, and that each field of the resource
 * class names a symbol aapt regenerates; paths are relative, so the tests run from the project
 * root.
 */
package com.norrano.filemanager;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class AppTest {
    @Test
    public void manifestCarriesBuildConfig() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        assertTrue(manifest.contains(" package=\"" + BuildConfig.APPLICATION_ID + "\""));
        assertTrue(manifest.contains(" android:versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
        assertTrue(manifest.contains(" android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
    }

    @Test
    public void everyFieldOfRNamesAResource() throws Exception {
        // The zero exit code is asserted before target/R.txt is read, so a failed aapt run stops
        // the test there.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
        String symbols = new String(Files.readAllBytes(Paths.get("target/R.txt")));
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field field : type.getDeclaredFields())
                assertTrue(field.getName(), symbols.contains(" " + type.getSimpleName() + " " + field.getName() + " "));
    }
}
