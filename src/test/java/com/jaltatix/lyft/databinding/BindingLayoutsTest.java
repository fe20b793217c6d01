/*
 * Checks every generated view binding class in this package by reflection. bindingClasses scans
 * the compiled class directory for binding classes, the test calls each one's static inflate into
 * a detached parent inside a set-up activity, and checkFields walks the public instance fields of
 * the result, recursing into the bindings of included layouts. Failures are collected, not thrown,
 * so one run reports every broken binding.
 */
package com.jaltatix.lyft.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every generated binding inflates the layout it names and finds each view it binds, with the view
 * class it casts to, inside an activity of the app theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesItsLayoutAndFindsAllItsViews() throws Exception {
    // The activity's inflater carries the activity's theme, so themed attributes in the layouts
    // resolve as they would in the app.
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = activity.getLayoutInflater();
    // The parent only supplies layout params for each root; with attach set to false it never
    // gains children, so one parent serves every binding.
    FrameLayout parent = new FrameLayout(activity);
    List<String> failures = new ArrayList<>();
    List<Class<?>> bindings = bindingClasses();
    // Pinning the count makes a scan that finds too few classes fail, instead of passing with
    // nothing checked.
    assertEquals(304, bindings.size());
    for (Class<?> type : bindings) {
      try {
        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // The receiver is null because inflate is static.
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
        assertNotNull(binding.getRoot());
        checkFields(binding, type.getSimpleName());
      } catch (Throwable e) {
        // Reflection wraps a failure in InvocationTargetException, so the innermost cause names
        // the real inflation or field error.
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
  }

  /** Each public field holds a view, or the binding of an included layout whose fields are checked too. */
  private static void checkFields(Object binding, String path) throws IllegalAccessException {
    // getFields returns only public fields, inherited ones included; static fields are skipped.
    for (Field field : binding.getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers())) continue;
      Object value = field.get(binding);
      assertNotNull(path + "." + field.getName(), value);
      // For an included layout the path grows one field at a time, so a failure names the full
      // chain from the outer binding.
      if (value instanceof ViewBinding) {
        checkFields(value, path + "." + field.getName());
      } else {
        assertTrue(path + "." + field.getName(), value instanceof View);
      }
    }
  }

  private static List<Class<?>> bindingClasses() throws Exception {
    String pkg = BindingLayoutsTest.class.getPackage().getName();
    // Resolving a known binding's resource URL to a File works only when classes sit as plain
    // files in a directory, not inside a jar.
    URL url = ActivityMenuBinding.class.getResource(ActivityMenuBinding.class.getSimpleName() + ".class");
    File dir = new File(url.toURI()).getParentFile();
    List<Class<?>> out = new ArrayList<>();
    for (String name : dir.list()) {
      if (!name.endsWith("Binding.class")) continue;
      Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length()));
      // Classes with the suffix that do not implement ViewBinding are skipped.
      if (ViewBinding.class.isAssignableFrom(type)) out.add(type);
    }
    return out;
  }
}
