/*
 * Drives the CellPhoneNumber activity under Robolectric through its screen, the way a person
 * would. Each test sets up a fresh activity and then picks a region with a radio button. It enters
 * a number by setting the field's text, tapping the key table or tapping the key dialog, and reads
 * the verdict and description text views. Some tests also call the activity's public methods
 * GiveResponseMessage, GetMsg and ShowNumberKeysxx directly, alongside clicks and key events.
 */
package bamboo.CellPhoneNumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.ads.AdView;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CellPhoneNumberTest {
	/**
	 * This is the verdict text that the tests expect whenever a region's rule rejects a number.
	 */
	private static final String NONE = "\n无";

	private ActivityController<CellPhoneNumber> controller;
	private CellPhoneNumber app;
	private EditText field;
	private TextView verdict;
	private TextView description;

	@Before
	public void start() {
		// Calling setup() runs create, start and resume, so the layout exists before the views
		// below are looked up.
		controller = Robolectric.buildActivity(CellPhoneNumber.class).setup();
		app = controller.get();
		field = app.findViewById(R.id.et_ShowName);
		verdict = app.findViewById(R.id.tv_Welcome);
		description = app.findViewById(R.id.tv_MesDescription);
	}

	@Test
	public void startShowsTitleNoticeMainlandAndBanner() {
		assertEquals("荣华富贵", app.getTitle().toString());
		TextView notice = app.findViewById(R.id.tv_notice);
		assertEquals("手机号码吉凶预测", notice.getText().toString());
		// The notice is compared with a new TextView's default size, so it must be drawn larger
		// than plain text.
		assertTrue(notice.getTextSize() > new TextView(app).getTextSize());
		assertTrue(((RadioButton) app.findViewById(R.id.radiodl)).isChecked());
		assertEquals(View.GONE, app.findViewById(R.id.TableLayoutnum01).getVisibility());
		LinearLayout adv = app.findViewById(R.id.adv);
		assertTrue(adv.getChildAt(0) instanceof AdView);
		assertEquals("", verdict.getText().toString());
	}

	@Test
	public void mainlandEvaluatesOnEleventhDigitOkAndEnter() {
		// Ten digits leave the verdict empty, and appending the eleventh runs the evaluation from
		// the text change alone, with no click.
		field.setText("1381234567");
		assertEquals("", verdict.getText().toString());
		field.append("8");
		assertEquals(Color.RED, field.getCurrentTextColor());
		assertTrue(verdict.getText().toString().contains("有得有失，华而不实"));
		assertEquals("\n" + app.getString(R.string.msg_78), description.getText().toString());

		// Clearing the verdict first shows that the OK click itself writes it again, and not the
		// text left over from typing.
		verdict.setText("");
		app.findViewById(R.id.btn_Ok).performClick();
		assertTrue(verdict.getText().toString().endsWith("始保平安 吉带凶"));

		verdict.setText("");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(verdict.getText().toString().endsWith("始保平安 吉带凶"));
	}

	@Test
	public void otherRegionWaitsForOkAndUsesItsRule() {
		// In this region, eleven typed digits turn the field red but give no verdict until OK is
		// pressed, and then that length is rejected.
		app.findViewById(R.id.radioxg).performClick();
		field.setText("13812345678");
		assertEquals(Color.RED, field.getCurrentTextColor());
		assertEquals("", verdict.getText().toString());
		app.findViewById(R.id.btn_Ok).performClick();
		assertEquals(NONE, verdict.getText().toString());

		field.setText("91234567");
		app.findViewById(R.id.btn_Ok).performClick();
		assertTrue(verdict.getText().toString().contains("专心经营，和气致祥"));
		assertEquals("\n" + app.getString(R.string.msg_7), description.getText().toString());
	}

	@Test
	public void keyTableTypesDeletesAndEvaluates() {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on the field is enough to show the key table and to switch the
		// field to TYPE_NULL.
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		View keys = app.findViewById(R.id.TableLayoutnum01);
		assertEquals(View.VISIBLE, keys.getVisibility());
		assertEquals(InputType.TYPE_NULL, field.getInputType());

		for (int key : new int[] { R.id.btn_num_8, R.id.btn_num_0, R.id.btn_num_7 }) {
			keys.findViewById(key).performClick();
		}
		// Keys 8, 0 and 7 followed by delete leave "80", and switching the region to other lets OK
		// accept that two-digit number.
		keys.findViewById(R.id.btn_num_del).performClick();
		assertEquals("80", field.getText().toString());
		app.findViewById(R.id.radioother).performClick();
		keys.findViewById(R.id.btn_num_ok).performClick();
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
		assertEquals(View.GONE, keys.getVisibility());
		assertTrue(verdict.getText().toString().contains("最极之数"));
	}

	@Test
	public void dialogKeysTypeDeleteAndEvaluate() {
		app.findViewById(R.id.radioam).performClick();
		app.ShowNumberKeysxx();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Nine digits followed by one delete leave the eight digits "61234567", which the radioam
		// region accepts.
		for (char digit : "612345678".toCharArray()) {
			// Each button id is found by the name "btn_num_" plus the digit, so every digit typed
			// needs an id of that name.
			dialog.findViewById(app.getResources().getIdentifier(
					"btn_num_" + digit, "id", app.getPackageName())).performClick();
		}
		dialog.findViewById(R.id.btn_num_del).performClick();
		assertEquals("61234567", field.getText().toString());
		dialog.findViewById(R.id.btn_num_ok).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(verdict.getText().toString().contains("专心经营，和气致祥"));

		app.ShowNumberKeysxx();
		assertEquals(InputType.TYPE_NULL, field.getInputType());
		// The cancel is delivered through the main looper, so idle() must run before the field's
		// input type shows its restored value.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
	}

	@Test
	public void wholeNumberModeIgnoresRegionRules() {
		field.setText("123");
		// With mode 2, "123" gets a verdict even though no region rule accepts that length, and
		// "0" still gives NONE.
		app.GiveResponseMessage(2);
		assertTrue(verdict.getText().toString().contains("雨夜之花"));
		assertEquals("\n" + app.getString(R.string.msg_43), description.getText().toString());
		assertEquals(NONE, app.GetMsg("0", 2));
	}

	@Test
	public void rotationKeepsTheAppAndCloseStopsTheProcess() {
		// Every permission check passes, but an exit becomes an exception carrying its status, so
		// a System.exit call stops the try block instead of the test JVM.
		SecurityManager exitCatcher = new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitCatcher);
		// The step name records which stage hit the exit: "close exit 0" means rotation went
		// through and destroy exited with status 0.
		String step = "rotate";
		try {
			controller.recreate();
			step = "close";
			controller.pause().stop().destroy();
		} catch (SecurityException e) {
			step += " " + e.getMessage();
		} finally {
			// The catcher is cleared in finally, so later tests run without it whatever happened
			// above.
			System.setSecurityManager(null);
		}
		assertEquals("close exit 0", step);
	}

	@Test
	public void eachRegionKeepsItsLengthRule() {
		// region, numbers it takes, numbers it rejects (the all-zero tail among them)
		Object[][] rules = {
				{ R.id.radiodl, new String[] { "13812345678" }, new String[] { "1381234567", "13900000000" } },
				{ R.id.radioxg, new String[] { "91234567" }, new String[] { "9123456", "912345678", "90000000" } },
				{ R.id.radioam, new String[] { "61234567" }, new String[] { "6123456", "612345678", "60000000" } },
				{ R.id.radiotw, new String[] { "912345678", "0912345678" },
						new String[] { "91234567", "09123456789", "0912300000" } },
				{ R.id.radioother, new String[] { "5", "123456789012" }, new String[] { "" } } };
		// For each row, the test clicks the region's button and then calls GetMsg in mode 1,
		// passing the number as the assertion message.
		for (Object[] rule : rules) {
			app.findViewById((Integer) rule[0]).performClick();
			for (String number : (String[]) rule[1]) {
				assertNotEquals(number, NONE, app.GetMsg(number, 1));
			}
			for (String number : (String[]) rule[2]) {
				assertEquals(number, NONE, app.GetMsg(number, 1));
			}
		}
	}

	@Test
	public void remainderZeroReadsLastEntryAndMsg81() {
		field.setText("13800000080");
		assertTrue(verdict.getText().toString().contains("最极之数，还本归元"));
		assertEquals("\n" + app.getString(R.string.msg_81), description.getText().toString());
	}

	@Test
	public void onlyPlainLuckIsRedAndRejectedHasNoDescription() {
		// The verdict's color is read before any evaluation, since every verdict other than 吉 must
		// keep this color.
		int plain = verdict.getCurrentTextColor();
		// A 吉 number sits before each other case, so every plain-colored result comes right after
		// a red one, which shows the red is reset and not left over.
		String[][] numbers = { { "13812340007", "吉" }, { "13812340027", "凶带吉" },
				{ "13812340007", "吉" }, { "13812345678", "吉带凶" }, { "13812340007", "吉" },
				{ "13812340002", "凶" }, { "13812340007", "吉" }, { "13900000000", "无" } };
		for (String[] number : numbers) {
			field.setText(number[0]);
			assertTrue(number[0], verdict.getText().toString().endsWith(number[1]));
			assertEquals(number[0], number[1].equals("吉") ? Color.RED : plain,
					verdict.getCurrentTextColor());
		}
		// After the last, rejected number, the description holds only a newline.
		assertEquals("\n", description.getText().toString());
	}
}
