/*
 * Drives the game activity's public static methods from the "calls" system property and prints
 * what each call visibly did, so the app can be tried without a device. It launches one activity
 * through Robolectric and then reads the words in order: a method name followed by one word for
 * each of its parameters. Before each call it clears toasts, dialogs and logs. After each call it
 * idles the main looper, so the printout shows only that call's toast, latest dialog, next started
 * intent and log lines.
 */
package com.galleto.popfruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start (README), not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		candypopupsaga activity = Robolectric.buildActivity(candypopupsaga.class).setup().get();
		// Commas and whitespace both separate words, so "showUseLemonDialog 1 2 3, about" becomes
		// five words and two calls. An unset property gives null, and the split then throws.
		List<String> words = new ArrayList<>(Arrays.asList(System.getProperty("calls").split("[,\\s]+")));
		while (!words.isEmpty()) {
			String name = words.remove(0);
			// The first public method with that name wins, so overloads are not told apart. An
			// unknown name throws NoSuchElementException.
			Method method = Arrays.stream(candypopupsaga.class.getMethods())
					.filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
			Object[] args = new Object[method.getParameterCount()];
			for (int a = 0; a < args.length; a++)
				args[a] = method.getParameterTypes()[a] == int.class ? Integer.valueOf(words.remove(0)) : words.remove(0);
			ShadowToast.reset();
			ShadowAlertDialog.reset();
			ShadowLog.clear();
			// The null receiver works only for static methods; an instance method would make
			// invoke throw NullPointerException.
			Object returned = method.invoke(null, args);
			// Work the call posted to the main thread runs here, so its toasts, dialogs and
			// intents exist before they are printed.
			ShadowLooper.idleMainLooper();
			System.out.println("> " + name + Arrays.toString(args) + (method.getReturnType() == void.class ? "" : " returned " + returned));
			if (ShadowToast.shownToastCount() > 0)
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
			if (shown != null) {
				System.out.println("  dialog: " + shadowOf(shown).getTitle() + "\n    " + shadowOf(shown).getMessage());
				System.out.println("  buttons: " + shown.getButton(AlertDialog.BUTTON_POSITIVE).getText()
						+ " " + shown.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
			}
			// getNextStartedActivity removes the intent it returns, so each intent is printed
			// once.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) System.out.println("  started: " + started.getAction() + " " + started.getDataString());
			for (ShadowLog.LogItem item : ShadowLog.getLogs())
				System.out.println("  log " + item.tag + ": " + item.msg);
		}
	}
}
