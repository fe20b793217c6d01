/*
 * Two Robolectric tests run against a plain AppCompatActivity. The first finds binding classes by
 * listing the compiled class files beside two anchor classes. It inflates each one through a
 * static factory chosen by its parameter types and walks its public fields recursively, collecting
 * failures so that one run reports every broken binding. The second registers graph, fragment and
 * dialog navigators, inflates the graph, then checks each NavIds constant and a fixed table of
 * (screen, action) pairs against it.
 */
package com.solsaren.poweredby.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.viewbinding.ViewBinding;

import com.solsaren.poweredby.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every binding of the offers SDK (x7 and com.solsaren.poweredby.databinding) inflates the layout it
 * names through the inflate method its users call, and finds each view it binds, with the view class
 * it casts to, inside an activity of the app theme. Bindings of merge layouts inflate into a parent.
 * The SDK's navigation graph holds each destination PoweredByVoyageMapper names and each action the
 * Directions classes take from their screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoweredByBindingLayoutsTest {

  @Test
  public void everyBindingInflatesItsLayoutAndFindsAllItsViews() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The feed activity's nav host starts at the content feed, which the SDK's fragment factory builds; no SDK is set up here.
    activity.getSupportFragmentManager().setFragmentFactory(new androidx.fragment.app.FragmentFactory() {
      @Override
      public androidx.fragment.app.Fragment instantiate(ClassLoader loader, String name) {
        // Only the content feed fragment is swapped for an empty Fragment; every other fragment
        // name goes to the default factory and is built by reflection as usual.
        return name.endsWith(".PoweredByContentFeedFragment") ? new androidx.fragment.app.Fragment() : super.instantiate(loader, name);
      }
    });
    LayoutInflater inflater = activity.getLayoutInflater();
    // Failures are gathered instead of thrown, so the final assertion lists every broken binding,
    // one per line.
    List<String> failures = new ArrayList<>();
    List<Class<?>> bindings = new ArrayList<>();
    bindings.addAll(bindingClasses(FragmentModalBinding.class));
    bindings.addAll(bindingClasses(x7.PoweredByFeedActivityBinding.class));
    // The count pins how many bindings the scan found across both packages, so adding or dropping
    // a layout changes it, and a scan that finds nothing fails here instead of passing through an
    // empty loop.
    assertEquals(120, bindings.size());
    for (Class<?> type : bindings) {
      try {
        ViewBinding binding = inflate(type, inflater, activity);
        assertNotNull(binding.getRoot());
        checkFields(binding, type.getSimpleName());
      } catch (Throwable e) {
        // Method.invoke wraps what the factory throws in InvocationTargetException, so the loop
        // walks to the innermost cause to report the error the binding itself raised.
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        failures.add(type.getName() + ": " + cause);
      }
    }
    assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
  }

  @Test
  public void navigationGraphHoldsTheDestinationsAndActionsTheScreensName() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NavigatorProvider provider = new NavigatorProvider();
    provider.addNavigator(new NavGraphNavigator(provider));
    // The container id is never used, because inflating a graph only asks each navigator to create
    // destinations and shows no fragment.
    provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
    provider.addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));
    // Each destination tag in the graph needs a navigator of that name in the provider, or
    // inflation throws; these three cover navigation, fragment and dialog tags.
    NavGraph graph = new NavInflater(activity, provider).inflate(s7.n_2.a);
    assertEquals(s7.NavIds.FEED, graph.getStartDestinationId());
    for (Field field : s7.NavIds.class.getFields()) {
      // Every other public field of NavIds is read as a static int and must name a node of the
      // graph.
      if (field.getName().startsWith("DISMISS")) continue;
      assertNotNull(field.getName(), graph.findNode(field.getInt(null)));
    }
    // The same action id can sit on two screens, as in the LINK_CARD and LINK_CARD_MODAL rows. The
    // last row's id comes from the Directions class's graph-wide action, which getAction finds
    // through the enclosing graph.
    int[][] actions = {
        {s7.NavIds.ACCOUNT_SUMMARY, s7.k_2.j}, {s7.NavIds.ALERT_MODAL, s7.k_2.k}, {s7.NavIds.DOSH_ALERT_MODAL, s7.k_2.k},
        {s7.NavIds.FEED, s7.k_2.l}, {s7.NavIds.FEED, s7.k_2.m}, {s7.NavIds.FEED, s7.k_2.n}, {s7.NavIds.FEED, s7.k_2.o},
        {s7.NavIds.FEED, s7.k_2.p}, {s7.NavIds.FEED, s7.k_2.q}, {s7.NavIds.LINK_CARD_SUCCESS, s7.k_2.r},
        {s7.NavIds.LINK_CARD, s7.k_2.s}, {s7.NavIds.LINK_CARD, s7.k_2.t}, {s7.NavIds.LINK_CARD, s7.k_2.u},
        {s7.NavIds.LINK_CARD_MODAL, s7.k_2.s}, {R.id.welcomeOfferModalFragment,
            s7.ActionIds.action_welcomeOfferModalFragment_to_errorModalFragment},
        {R.id.errorModalFragment, s7.PoweredByNavGraphDirections.actionToErrorModalFragment().getActionId()}};
    for (int[] pair : actions) {
      NavDestination from = graph.findNode(pair[0]);
      NavAction action = from.getAction(pair[1]);
      // The resource entry name labels each assertion, so a missing action is reported by name,
      // not as a bare integer.
      String name = activity.getResources().getResourceEntryName(pair[1]);
      assertNotNull(name, action);
      assertNotNull(name, graph.findNode(action.getDestinationId()));
    }
  }

  /** The static (inflater, parent, attach) method, or (inflater, parent) for a merge layout, whatever its name. */
  private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, AppCompatActivity activity)
      throws Exception {
    // A three-argument factory is returned as soon as it is found; the two-argument one is only
    // kept as a fallback, since merge-layout bindings have only that form.
    Method twoArgs = null;
    for (Method m : type.getMethods()) {
      // Only static methods returning the binding type count, so instance methods such as getRoot
      // are left out and bind(View) fails the parameter checks below.
      if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != type) continue;
      Class<?>[] p = m.getParameterTypes();
      if (p.length == 3 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class && p[2] == boolean.class) {
        // With attachToParent false, the FrameLayout only supplies layout params and the root
        // comes back detached.
        return (ViewBinding) m.invoke(null, inflater, new FrameLayout(activity), false);
      }
      if (p.length == 2 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class) twoArgs = m;
    }
    assertNotNull(type.getName() + " has no inflate method", twoArgs);
    // A merge layout has no root of its own, so its views are added straight into this parent.
    return (ViewBinding) twoArgs.invoke(null, inflater, new ConstraintLayout(activity));
  }

  /** Each public field holds a view, or the binding of an included layout whose fields are checked too. */
  private static void checkFields(Object binding, String path) throws IllegalAccessException {
    for (Field field : binding.getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers())) continue;
      // A missing view fails with its dotted path, which has one segment per included binding.
      Object value = field.get(binding);
      assertNotNull(path + "." + field.getName(), value);
      if (value instanceof ViewBinding) {
        checkFields(value, path + "." + field.getName());
      } else {
        assertTrue(path + "." + field.getName(), value instanceof View);
      }
    }
  }

  private static List<Class<?>> bindingClasses(Class<?> anchor) throws Exception {
    String pkg = anchor.getPackage().getName();
    // The anchor's own class file locates the package directory on disk, and every top-level class
    // in it is a candidate.
    File dir = new File(anchor.getResource(anchor.getSimpleName() + ".class").toURI()).getParentFile();
    List<Class<?>> out = new ArrayList<>();
    for (String name : dir.list()) {
      if (!name.endsWith(".class") || name.contains("$")) continue;
      Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length()));
      // Only ViewBinding implementations are kept, so other classes in the package are ignored.
      if (ViewBinding.class.isAssignableFrom(type)) out.add(type);
    }
    return out;
  }
}
