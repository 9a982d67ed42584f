/*
 * Drives Robolectric activities the way a device would. mStack holds the controllers of started
 * activities, with the front one last. After every launch, wait step and input, settle() follows
 * the app: it launches in-package activities the front asked for, records outside intents, removes
 * finishing activities and resumes the one beneath, and prints each new dialog and toast once.
 * Input arrives in 800x480 camera coordinates and is scaled to the render surface's size. Time
 * passes on the main looper in steps of at most 50 ms.
 */
package dalveLio.killTheZombies;

import static org.robolectric.Shadows.shadowOf;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Plays the game as a user of a device would: starts activities as the app asks for them, lets the
 * engine run, taps at camera coordinates (800x480), presses keys and dialog buttons, and describes
 * the screen that nothing draws. Used by {@link Start} and by the tests.
 */
public class Player {
	/**
	 * Size of the camera space that every input coordinate uses; touches are scaled from it to the
	 * surface view's pixels.
	 */
	private static final float CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;
	private final PrintStream mOut;
	private final List<ActivityController<? extends Activity>> mStack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Dialog> mSeenDialogs = new ArrayList<Dialog>();
	private final List<Intent> mOutsideIntents = new ArrayList<Intent>();
	/**
	 * How many of the application's shown toasts have been printed already, so each toast is
	 * printed once.
	 */
	private int mSeenToasts;
	/**
	 * The view that got the latest ACTION_DOWN. Moves and ups go to it even when another activity
	 * has come to the front since.
	 */
	private View mTouched;

	/** @param pOut where activity starts, dialogs, toasts and outside intents are printed; null for none. */
	public Player(final PrintStream pOut) {
		mOut = pOut;
	}

	/**
	 * Pauses the current front, then builds and sets up the new activity. If the old front called
	 * finish while starting this one, it is destroyed; otherwise it is stopped and kept below.
	 * settle() may launch more activities, so the returned front can differ from pClass.
	 */
	public Activity launch(final Class<? extends Activity> pClass, final Intent pIntent) {
		final Activity front = front();
		if (front != null) {
			controller().pause();
		}
		print("START " + pClass.getName() + extras(pIntent));
		mStack.add(Robolectric.buildActivity(pClass, pIntent).setup());
		if (front != null) {
			if (front.isFinishing()) {
				// The old front sits just below the top. Its index is therefore not the top after
				// removal, and finish() skips a second pause.
				finish(mStack.size() - 2);
			} else {
				mStack.get(mStack.size() - 2).stop();
			}
		}
		settle();
		return front();
	}

	public Activity launch(final Class<? extends Activity> pClass) {
		// An explicit main intent naming the app's package, which is the package settle() uses to
		// tell the app's own activities from outside ones.
		return launch(pClass, new Intent(Intent.ACTION_MAIN).setClassName("dalveLio.killTheZombies", pClass.getName()));
	}

	public Activity front() {
		return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
	}

	public List<Intent> getOutsideIntents() {
		return mOutsideIntents;
	}

	private ActivityController<? extends Activity> controller() {
		return mStack.get(mStack.size() - 1);
	}

	/** Lets the given seconds of play pass. */
	public void waitSeconds(final double pSeconds) {
		// Runs the looper in steps of at most 50 ms and settles after each one; 0.12 s gives steps
		// of 50, 50 and 20 ms. Anything under 0.0005 s rounds to 0, and then nothing runs.
		long left = Math.round(pSeconds * 1000);
		while (left > 0) {
			final long step = Math.min(left, 50);
			ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
			left -= step;
			settle();
		}
	}

	public void tap(final float pX, final float pY) {
		if (ended()) {
			return;
		}
		down(pX, pY);
		up(pX, pY);
	}

	public void down(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
	}

	public void move(final float pX, final float pY) {
		touch(MotionEvent.ACTION_MOVE, pX, pY);
	}

	public void up(final float pX, final float pY) {
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	private void touch(final int pAction, final float pX, final float pY) {
		if (ended()) {
			return;
		}
		// as on a device, the rest of a gesture goes to the screen that got its ACTION_DOWN
		if (pAction == MotionEvent.ACTION_DOWN || mTouched == null) {
			mTouched = surface();
		}
		final View view = mTouched;
		final long now = SystemClock.uptimeMillis();
		// Scales camera coordinates to view pixels: on a 1600x960 view, (400, 240) becomes (800,
		// 480). After each event, 50 ms of play pass.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / CAMERA_WIDTH, pY * view.getHeight() / CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		waitSeconds(0.05);
	}

	public void key(final int pKeyCode) {
		if (ended()) {
			return;
		}
		final Activity front = front();
		// Down and up both go to the front activity, and then 50 ms pass so the app can react
		// before the next step.
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
		waitSeconds(0.05);
	}

	/** Presses button 1, 2 or 3 (positive, negative, neutral) of the dialog on top. */
	public void button(final int pNumber) {
		final AlertDialog dialog = dialog();
		// Any number other than 1 or 2 picks the neutral button. A missing dialog or button is
		// printed and ignored, and no exception is thrown.
		final int which = pNumber == 1 ? DialogInterface.BUTTON_POSITIVE : pNumber == 2 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
		final android.widget.Button button = dialog == null ? null : shownButton(dialog, which);
		if (button == null) {
			print("NOTHING TO PRESS: " + (dialog == null ? "no dialog is up" : "the dialog has no button " + pNumber));
			return;
		}
		button.performClick();
		waitSeconds(0.05);
	}

	/** Types the text into the text field of the dialog on top. */
	public void type(final String pText) {
		// Takes the first EditText in a depth-first search of the dialog's views. It only sets the
		// text; pressing a button is left to button().
		final EditText field = dialog() == null ? null : find(dialog().getWindow().getDecorView(), EditText.class);
		if (field == null) {
			print("NOTHING TO TYPE INTO: no dialog with a text field is up");
			return;
		}
		field.setText(pText);
	}

	/** The dialog on top: the latest one shown that is still showing. */
	public AlertDialog dialog() {
		final List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Scans from the most recently shown dialog backwards, skipping dismissed dialogs and
		// dialogs that are not alerts.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog) {
				return (AlertDialog) shown.get(i);
			}
		}
		return null;
	}

	/** True, and said so, when no screen of the app is left to act on. */
	private boolean ended() {
		if (front() == null) {
			print("NOTHING TO ACT ON: the app has ended");
		}
		return front() == null;
	}

	public RenderSurfaceView surface() {
		return find(front().getWindow().getDecorView(), RenderSurfaceView.class);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(final View pView, final Class<T> pClass) {
		// Depth-first: the view itself if it matches, else the first match among its children in
		// child order, or null.
		if (pClass.isInstance(pView)) {
			return (T) pView;
		}
		if (pView instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) pView;
			for (int i = 0; i < group.getChildCount(); i++) {
				final T found = find(group.getChildAt(i), pClass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Follows what the app did: activities it started or finished, dialogs and toasts it showed. */
	private void settle() {
		if (mStack.isEmpty()) {
			return;
		}
		Intent next;
		// getNextStartedActivity hands out each started intent once. An intent for the app's
		// package is launched, and that launch settles again recursively; any other intent is only
		// recorded and printed.
		while (!mStack.isEmpty() && (next = shadowOf(front()).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getPackageName().equals("dalveLio.killTheZombies")) {
				try {
					launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
				} catch (final ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			} else {
				mOutsideIntents.add(next);
				print("INTENT " + next.getAction() + " " + next.getData());
			}
		}
		// After the top activity is removed, the one beneath is restarted and resumed, as back
		// navigation does. The loop repeats while the new front is finishing too.
		while (!mStack.isEmpty() && front().isFinishing()) {
			finish(mStack.size() - 1);
			if (!mStack.isEmpty()) {
				print("BACK TO " + front().getClass().getName());
				controller().restart();
				controller().resume();
			}
		}
		// Shown dialogs are checked against the list printed earlier, so each dialog is printed
		// once however often settle() runs.
		for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!mSeenDialogs.contains(dialog)) {
				mSeenDialogs.add(dialog);
				print("DIALOG " + describe(dialog));
			}
		}
		final List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; mSeenToasts < toasts.size(); mSeenToasts++) {
			// The toast's text is read by reflection from the text field of its shadow.
			print("TOAST " + ReflectionHelpers.getField(Shadow.extract(toasts.get(mSeenToasts)), "text"));
		}
	}

	private void finish(final int pIndex) {
		// The entry is removed first, so the check below compares pIndex with the shortened size;
		// equality means the entry was the top.
		final ActivityController<? extends Activity> finished = mStack.remove(pIndex);
		print("FINISHED " + finished.get().getClass().getName());
		// One left behind by launch() is paused already; Android pauses an activity once.
		if (pIndex == mStack.size()) {
			finished.pause();
		}
		finished.stop().destroy();
	}

	private static String describe(final Dialog pDialog) {
		if (!(pDialog instanceof AlertDialog)) {
			return pDialog.getClass().getName();
		}
		final AlertDialog dialog = (AlertDialog) pDialog;
		final StringBuilder text = new StringBuilder();
		// Prints the title and message in quotes, then each visible button as [number: label],
		// with 1 positive, 2 negative and 3 neutral, the same numbering button() accepts.
		text.append('"').append(shadowOf(dialog).getTitle()).append("\": \"").append(shadowOf(dialog).getMessage()).append('"');
		final int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
		for (int i = 0; i < buttons.length; i++) {
			final android.widget.Button button = shownButton(dialog, buttons[i]);
			if (button != null) {
				text.append(" [").append(i + 1).append(": ").append(button.getText()).append(']');
			}
		}
		return text.toString();
	}

	/** The dialog's button, or null when the dialog does not show it. */
	private static android.widget.Button shownButton(final AlertDialog pDialog, final int pWhich) {
		final android.widget.Button button = pDialog.getButton(pWhich);
		// A button that exists but is not visible counts as missing.
		return button != null && button.getVisibility() == View.VISIBLE ? button : null;
	}

	private static String extras(final Intent pIntent) {
		// Sorted key=value pairs, so the printed line does not depend on the bundle's key order.
		// The result is empty when the intent has no extras.
		return pIntent.getExtras() == null ? "" : " " + pIntent.getExtras().keySet().stream().map(k -> k + "=" + pIntent.getExtras().get(k)).sorted().toList();
	}

	private void print(final String pLine) {
		if (mOut != null) {
			mOut.println(pLine);
		}
	}

	/** The user's view of the screen in front: its texts and its touch areas, top-most first. */
	public String show() {
		// Lists texts first, scene by scene in touch order, then each scene's touch areas with the
		// last registered first, and finally the dialog on top.
		final StringBuilder text = new StringBuilder();
		final Activity front = front();
		if (front == null) {
			return "NO SCREEN: the app has ended\n";
		}
		text.append("SCREEN ").append(front.getClass().getName()).append('\n');
		if (front instanceof BaseGameActivity) {
			final Camera camera = ((BaseGameActivity) front).getEngine().getCamera();
			final List<Scene> scenes = scenes((BaseGameActivity) front);
			for (final Scene scene : scenes) {
				// HUD entities live in camera space, so their view is the fixed 800x480 rectangle.
				// Scene texts are tested against the camera's current bounds instead.
				final float[] view = scene == camera.getHUD() ? new float[] { 0, 0, CAMERA_WIDTH, CAMERA_HEIGHT }
						: new float[] { camera.getXMin(), camera.getYMin(), camera.getXMax(), camera.getYMax() };
				texts(scene, scene == camera.getHUD() ? "HUD" : "scene", view, text);
			}
			for (final Scene scene : scenes) {
				// The list is copied before reversing so the scene's own list keeps its order.
				final List<ITouchArea> areas = new ArrayList<ITouchArea>(scene.getTouchAreas());
				Collections.reverse(areas);
				for (final ITouchArea area : areas) {
					text.append("  area ").append(scene == camera.getHUD() ? "HUD " : "scene ").append(describe(area)).append('\n');
				}
			}
		}
		final AlertDialog dialog = dialog();
		if (dialog != null) {
			text.append("  dialog ").append(describe(dialog)).append('\n');
		}
		return text.toString();
	}

	/** The HUD, the scene and its child scenes, in the order touches reach them. */
	public static List<Scene> scenes(final BaseGameActivity pActivity) {
		final List<Scene> scenes = new ArrayList<Scene>();
		// Each child scene goes in front of its parent, and the HUD goes in front of all of them.
		// For a scene with one child scene, the order is HUD, child, scene.
		for (Scene scene = pActivity.getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
			scenes.add(0, scene);
		}
		if (pActivity.getEngine().getCamera().getHUD() != null) {
			scenes.add(0, pActivity.getEngine().getCamera().getHUD());
		}
		return scenes;
	}

	/** Prints the texts that are visible, not fully transparent and at least partly inside the view (left, top, right,
	 *  bottom). */
	private static void texts(final IEntity pEntity, final String pWhere, final float[] pView, final StringBuilder pOut) {
		if (!pEntity.isVisible()) {
			return;
		}
		// The bounds test uses the entity's scene position plus its own width and height, so scale
		// and rotation are ignored. An invisible entity hides its whole subtree, while zero alpha
		// hides only that text.
		final float[] at = pEntity.convertLocalToSceneCoordinates(0, 0);
		if (pEntity instanceof Text && pEntity.getAlpha() > 0 && at[0] < pView[2] && at[1] < pView[3]
				&& at[0] + ((Text) pEntity).getWidth() > pView[0] && at[1] + ((Text) pEntity).getHeight() > pView[1]) {
			pOut.append("  text ").append(pWhere).append(String.format(Locale.ROOT, " (%.0f,%.0f) \"", at[0], at[1]))
					.append(((Text) pEntity).getText().toString().replace("\n", "\\n")).append("\"\n");
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			texts(pEntity.getChildByIndex(i), pWhere, pView, pOut);
		}
	}

	private static String describe(final ITouchArea pArea) {
		Class<?> kind = pArea.getClass();
		// Anonymous touch areas are printed under their nearest named superclass.
		while (kind.isAnonymousClass()) {
			kind = kind.getSuperclass();
		}
		final StringBuilder text = new StringBuilder(kind.getSimpleName());
		if (pArea instanceof IAreaShape) {
			final IAreaShape shape = (IAreaShape) pArea;
			final float[] at = shape.convertLocalToSceneCoordinates(0, 0);
			text.append(String.format(Locale.ROOT, " (%.0f,%.0f) %.0fx%.0f", at[0], at[1], shape.getWidth(), shape.getHeight()));
		}
		return text.toString();
	}

	/** Ends every activity, as leaving the app would. */
	public void close() {
		// Pops from the top down; activities already destroyed are only removed. Seen dialogs, the
		// toast count and outside intents are kept.
		while (!mStack.isEmpty()) {
			final ActivityController<? extends Activity> top = mStack.remove(mStack.size() - 1);
			if (!top.get().isDestroyed()) {
				top.pause().stop().destroy();
			}
		}
	}
}
