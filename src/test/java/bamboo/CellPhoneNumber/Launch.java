package bamboo.CellPhoneNumber;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: runs the app as a person uses it and prints what the screen shows.
 * mvn -q test -Dtest=Launch -Darea=XG -Dnumber=91234567 (area DL, XG, AM, TW or Other)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

	@Test
	public void run() throws Exception {
		String area = System.getProperty("area", "DL");
		String number = System.getProperty("number", "13812345678");
		CellPhoneNumber app = Robolectric.buildActivity(CellPhoneNumber.class).setup().get();

		tap(app.findViewById(app.getResources().getIdentifier(
				"radio" + area.toLowerCase(), "id", app.getPackageName())));
		EditText field = app.findViewById(R.id.et_ShowName);
		tap(field);
		for (char digit : number.toCharArray()) {
			tap(app.findViewById(app.getResources().getIdentifier(
					"btn_num_" + digit, "id", app.getPackageName())));
		}
		tap(app.findViewById(R.id.btn_num_ok));

		TextView verdict = app.findViewById(R.id.tv_Welcome);
		RadioGroup regions = app.findViewById(R.id.RadioGroup01);
		System.out.println("title:       " + app.getTitle());
		System.out.println("notice:      " + ((TextView) app.findViewById(R.id.tv_notice)).getText());
		System.out.println("region:      "
				+ ((RadioButton) app.findViewById(regions.getCheckedRadioButtonId())).getText());
		System.out.println("number:      " + field.getText());
		System.out.println("verdict:     " + verdict.getText().toString().replaceAll("\\s*\n\\s*", "").trim()
				+ (verdict.getCurrentTextColor() == Color.RED ? "  (red)" : ""));
		System.out.println("description: "
				+ ((TextView) app.findViewById(R.id.tv_MesDescription)).getText().toString().trim());

		// A touch on the field opens the keys again, as for the next number, so the picture shows
		// them beside the verdict.
		tap(field);
		View screen = app.getWindow().getDecorView();
		// Ends the radio buttons' check animation, which no frame drives here.
		screen.jumpDrawablesToCurrentState();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen:      target/launch.png");
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
