/*
 * Runs a phone-number fortune screen. It takes the digits typed into one field, keeps a
 * region-dependent tail of them, reduces that to a slot from 0 to 79, and shows the matching verse
 * and a longer description from string resources. Typing, the Enter key, the OK buttons and the
 * built-in keypad all lead to GiveResponseMessage. That method calls GetMsg, which uses GetModFrom
 * under the region chosen by the radio buttons, and then calls GetDescription. GetMsg stores the
 * slot in mMsgIndex, so it must run before GetDescription. A banner ad is loaded on creation, and
 * the process exits when the activity is finally destroyed.
 */
package bamboo.CellPhoneNumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class CellPhoneNumber extends Activity {

	/**
	 * Region choice that decides how many trailing digits GetModFrom keeps and which number
	 * lengths it accepts.
	 */
	private enum AERA {
		DL, XG, AM, TW, Other
	};

	private TextView tv_notice;
	private Button btn_Ok;
	private EditText et_ShowName;
	private TextView tv_Welcome;
	private TextView tv_MesDescription;
	private RadioGroup m_RadioGroup;
	private RadioButton m_Radiodl;
	private RadioButton m_Radiotw;
	private RadioButton m_Radioam;
	private RadioButton m_Radioxg;
	private RadioButton m_Radioother;
	/**
	 * Keypad table inside the main layout. ShowNumberKeys makes it visible, and every evaluation
	 * hides it again.
	 */
	private TableLayout tbKeys;
	/**
	 * Default text colour of the result view, taken once in onCreate. Each evaluation resets to it
	 * before deciding whether to turn the result red.
	 */
	private int colorold;
	/**
	 * Default text colour of the input field, restored once the input falls below 11 characters
	 * after it was shown in red.
	 */
	private int colorfontold;
	/**
	 * Current region, changed only by the radio group listener and read by the text watcher and
	 * GetMsg.
	 */
	private AERA m_currentaera = AERA.DL;
	/**
	 * Slot chosen by the last GetMsg call (0 to 79), or -1 when the input was rejected.
	 * GetDescription reads it to pick the matching description resource.
	 */
	private int mMsgIndex;
	private String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
	private AdView adv;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("荣华富贵");
		setContentView(R.layout.main);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		btn_Ok = (Button) findViewById(R.id.btn_Ok);
		et_ShowName = (EditText) findViewById(R.id.et_ShowName);
		tv_Welcome = (TextView) findViewById(R.id.tv_Welcome);
		tv_MesDescription = (TextView) findViewById(R.id.tv_MesDescription);
		tv_MesDescription.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		m_RadioGroup = (RadioGroup) findViewById(R.id.RadioGroup01);
		m_Radiodl = (RadioButton) findViewById(R.id.radiodl);
		m_Radiotw = (RadioButton) findViewById(R.id.radiotw);
		m_Radioam = (RadioButton) findViewById(R.id.radioam);
		m_Radioxg = (RadioButton) findViewById(R.id.radioxg);
		m_Radioother = (RadioButton) findViewById(R.id.radioother);
		// The radio group listener is attached only later in onCreate, so checking this button
		// fires no callback, and the region is set by hand on the next line.
		m_Radiodl.setChecked(true);
		m_currentaera = AERA.DL;
		tbKeys = (TableLayout) findViewById(R.id.TableLayoutnum01);
		// change font size
		// getTextSize returns pixels but setTextSize(float) takes sp, so the size is turned back
		// into sp first.
		float fsize = tv_Welcome.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
		tv_notice.setText("手机号码吉凶预测");
		tv_notice.setTextSize(6.0f + fsize);
		tv_Welcome.setTextSize(10.0f + fsize);
		// Both default colours are read before any listener can recolour the views, so they hold
		// the layout's own colours.
		colorold = tv_Welcome.getTextColors().getDefaultColor();
		colorfontold = et_ShowName.getTextColors().getDefaultColor();
		String stemp = et_ShowName.getText().toString();
		// If the field already holds 11 characters when the screen opens, the result is shown at
		// once without waiting for input.
		if (stemp != null && stemp.length() == 11) {
			GiveResponseMessage(1);
		}
		// Create an ad.
		adv = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		// Add the adView to it
		LinearLayout layout = (LinearLayout) findViewById(R.id.adv);
		// The banner is placed in the container from the layout before the request is made, so the
		// ad has somewhere to appear once loaded.
		layout.addView(adv);
		// Initiate a generic request to load it with an ad
		adv.loadAd(new AdRequest());
		et_ShowName.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					GiveResponseMessage(1);
				}
				// Returning false leaves the key event unconsumed, so the field still handles
				// Enter itself after the evaluation.
				return false;
			}
		});
		et_ShowName.setOnClickListener(new TextView.OnClickListener() {
			public void onClick(View v) {
				ShowNumberKeys();
			}
		});
		et_ShowName.setOnTouchListener(new TextView.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				ShowNumberKeys();
				// Returning false lets the touch reach the field as usual, so focus and cursor
				// still work while the keypad is shown.
				return false;
			}
		});
		et_ShowName.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence chars, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			// Colours the input by length: below 11 it goes back to the default, at exactly 11 it
			// turns red, and above 11 it keeps whatever colour it had. Only the DL region
			// evaluates automatically at 11 characters; other regions wait for Enter or an OK
			// button.
			public void afterTextChanged(Editable s) {
				String stmp = et_ShowName.getText().toString();
				if (stmp != null && stmp.length() < 11) {
					et_ShowName.setTextColor(colorfontold);
				}
				if (stmp != null && stmp.length() == 11) {
					et_ShowName.setTextColor(Color.RED);
					if (m_currentaera == AERA.DL)
						GiveResponseMessage(1);
				}
			}
		});
		btn_Ok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				GiveResponseMessage(1);
			}
		});

		m_RadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// An id that matches none of the five buttons leaves the region unchanged.
						if (checkedId == m_Radiodl.getId())
							m_currentaera = AERA.DL;
						else if (checkedId == m_Radioxg.getId())
							m_currentaera = AERA.XG;
						else if (checkedId == m_Radioam.getId())
							m_currentaera = AERA.AM;
						else if (checkedId == m_Radiotw.getId())
							m_currentaera = AERA.TW;
						else if (checkedId == m_Radioother.getId())
							m_currentaera = AERA.Other;
					}
				});
	}

	public void ShowNumberKeysxx() {
		// TYPE_NULL keeps the system soft keyboard from opening while the on-screen digit buttons
		// are in use; cancelling the dialog restores numeric input.
		et_ShowName.setInputType(InputType.TYPE_NULL);
		LayoutInflater inflater = getLayoutInflater();

		View layout = inflater.inflate(R.layout.alertxml, null);

		final AlertDialog myDialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced, so the inflated keypad layout
		// takes the place of the builder's default content.
		myDialog.show();

		myDialog.getWindow().setContentView(layout);
		myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface di) {
				et_ShowName.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
		});

		Button btn1 = (Button) layout.findViewById(R.id.btn_num_1);
		// Set click listener
		btn1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Digits are appended to the end of the current text. The cursor is then moved to
				// the new end so that later key presses keep working at the end.
				et_ShowName.setText(et_ShowName.getText().toString() + "1");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

		Button btn2 = (Button) layout.findViewById(R.id.btn_num_2);
		// Set click listener
		btn2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "2");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn3 = (Button) layout.findViewById(R.id.btn_num_3);
		// Set click listener
		btn3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "3");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn4 = (Button) layout.findViewById(R.id.btn_num_4);
		// Set click listener
		btn4.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "4");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn5 = (Button) layout.findViewById(R.id.btn_num_5);
		// Set click listener
		btn5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "5");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn6 = (Button) layout.findViewById(R.id.btn_num_6);
		// Set click listener
		btn6.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "6");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn7 = (Button) layout.findViewById(R.id.btn_num_7);
		// Set click listener
		btn7.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "7");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn8 = (Button) layout.findViewById(R.id.btn_num_8);
		// Set click listener
		btn8.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "8");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn9 = (Button) layout.findViewById(R.id.btn_num_9);
		// Set click listener
		btn9.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "9");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn0 = (Button) layout.findViewById(R.id.btn_num_0);
		// Set click listener
		btn0.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "0");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

		Button btnnumok = (Button) layout.findViewById(R.id.btn_num_ok);
		// Set click listener
		btnnumok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Hides the dialog and evaluates the current text; the input type stays TYPE_NULL
				// here, unlike on cancel.
				myDialog.hide();
				GiveResponseMessage(1);
			}
		});
		Button btn_num_del = (Button) layout.findViewById(R.id.btn_num_del);
		btn_num_del.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				String stmp = et_ShowName.getText().toString();
				// Removes the last character, if any; on empty text nothing changes and the cursor
				// stays at position 0.
				if (stmp != null && stmp.length() > 0) {
					et_ShowName.setText(stmp
							.substring(0, stmp.length() - 1));
				}
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

	}
	
	public void ShowNumberKeys() {
		// Suppresses the soft keyboard and shows the inline keypad. Each call replaces the click
		// listeners on its buttons, so repeated touches leave one listener per button.
		et_ShowName.setInputType(InputType.TYPE_NULL);
		tbKeys.setVisibility(View.VISIBLE);

		Button btn1 = (Button) tbKeys.findViewById(R.id.btn_num_1);
		// Set click listener
		btn1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "1");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

		Button btn2 = (Button) tbKeys.findViewById(R.id.btn_num_2);
		// Set click listener
		btn2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "2");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn3 = (Button) tbKeys.findViewById(R.id.btn_num_3);
		// Set click listener
		btn3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "3");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn4 = (Button) tbKeys.findViewById(R.id.btn_num_4);
		// Set click listener
		btn4.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "4");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn5 = (Button) tbKeys.findViewById(R.id.btn_num_5);
		// Set click listener
		btn5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "5");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn6 = (Button) tbKeys.findViewById(R.id.btn_num_6);
		// Set click listener
		btn6.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "6");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn7 = (Button) tbKeys.findViewById(R.id.btn_num_7);
		// Set click listener
		btn7.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "7");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn8 = (Button) tbKeys.findViewById(R.id.btn_num_8);
		// Set click listener
		btn8.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "8");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn9 = (Button) tbKeys.findViewById(R.id.btn_num_9);
		// Set click listener
		btn9.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "9");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});
		Button btn0 = (Button) tbKeys.findViewById(R.id.btn_num_0);
		// Set click listener
		btn0.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				et_ShowName.setText(et_ShowName.getText().toString() + "0");
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

		Button btnnumok = (Button) tbKeys.findViewById(R.id.btn_num_ok);
		// Set click listener
		btnnumok.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Numeric input is restored before evaluating, and GiveResponseMessage then hides
				// the keypad table.
				et_ShowName.setInputType(InputType.TYPE_CLASS_NUMBER);
				GiveResponseMessage(1);
			}
		});
		Button btn_num_del = (Button) tbKeys.findViewById(R.id.btn_num_del);
		btn_num_del.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				String stmp = et_ShowName.getText().toString();
				if (stmp != null && stmp.length() > 0) {
					et_ShowName.setText(stmp
							.substring(0, stmp.length() - 1));
				}
				et_ShowName.setSelection(et_ShowName.getText().toString()
						.length());
			}
		});

	}

	// Takes the region-specific trailing digits of the number; -1 if the number doesn't fit the region
	private int GetModFrom(String sNumber, AERA aera) {
		// Every region except Other needs at least 8 characters; shorter or null input returns -1
		// before any parsing.
		if (aera != AERA.Other && (sNumber == null || sNumber.length() < 8))
			return -1;
		int nret = -1;
		int nNum = 0;
		switch (aera) {
		case DL:
			// DL accepts only 11 characters and keeps the last four, for example "13912345678"
			// gives 5678. An all-zero tail such as "0000" gives 0 and is rejected.
			if (sNumber.length() != 11)
				return -1;
			nNum = Integer.parseInt(sNumber.substring(7));
			if (nNum == 0 || nNum > 9999)
				return -1;
			nret = nNum;
			break;
		case XG:
			// XG accepts 8 characters and drops the first, for example "91234567" gives 1234567.
			if (sNumber.length() != 8)
				return -1;
			nNum = Integer.parseInt(sNumber.substring(1));
			if (nNum == 0 || nNum > 9999999)
				return -1;
			nret = nNum;
			break;
		case AM:
			// AM accepts 8 characters and drops the first two, for example "66123456" gives
			// 123456.
			if (sNumber.length() != 8)
				return -1;
			nNum = Integer.parseInt(sNumber.substring(2));
			if (nNum == 0 || nNum > 999999)
				return -1;
			nret = nNum;
			break;
		case TW:
			// TW accepts 9 or 10 characters and always keeps the last five, for example
			// "0912345678" (from index 5) and "912345678" (from index 4) both give 45678.
			if (sNumber.length() != 10 && sNumber.length() != 9)
				return -1;
			if (sNumber.length() == 10)
				nNum = Integer.parseInt(sNumber.substring(5));
			if (sNumber.length() == 9)
				nNum = Integer.parseInt(sNumber.substring(4));

			if (nNum == 0 || nNum > 99999)
				return -1;
			nret = nNum;
			break;
		case Other:
			// Empty, null or non-numeric input is rejected with -1. Up to 8 trailing digits are
			// kept, and at most 99,999,999 always fits in an int.
			try {
				// For example "13912345678" keeps its last eight characters "12345678", and "1234"
				// is parsed whole as 1234.
				if (sNumber.length() > 8) {
					nNum = Integer.parseInt(sNumber.substring(sNumber.length() - 8));
				} else {
					nNum = Integer.parseInt(sNumber);
				}
			} catch (Exception ec) {
				return -1;
			}
			nret = nNum;
			break;
		default:
			break;
		}
		return nret;
	}

	public String GetMsg(String sNumber, int nselmode) {
		int nNum = -1;
		mMsgIndex = -1;
		// Any mode other than 2 applies the region rules; mode 2 parses the whole input as one
		// number instead.
		if (nselmode != 2) {
			nNum = GetModFrom(sNumber, m_currentaera);
			if (nNum == -1)
				return "\n无";
		} else {
			nNum = Integer.parseInt(sNumber);
			if (nNum == 0) {
				return "\n无";
			}
		}
		// Only the remainder by 80 picks the verse. For example 5678 % 80 = 78 selects
		// arrMsgList[77], while 5600 % 80 = 0 selects the entry at index 80.
		nNum = nNum % 80;
		String arrMsgList[] = { 
		    " 大展鸿图，信用得固，\n" 
		    + " 无远弗界，可获成功 吉",
			" 根基不固，摇摇欲坠，\n" 
			+ " 一盛一衰，劳而无功 凶",
			" 根深蒂固，蒸蒸日上，\n"
			+ " 如意吉祥，百事顺遂 吉",
			" 坎坷前途，苦难折磨，\n"
			+ " 非有毅力，难望成功 凶",
			" 阴阳和合，生意欣荣，\n"
			+ " 名利双收，后福重重 吉",
			" 万宝云集，天降幸运，\n"
			+ " 立志奋发，可成大功 吉",
			" 专心经营，和气致祥，\n"
			+ " 排除万难，必获成功 吉",
			" 努力发达，贯彻志望，\n"
			+ " 不忘进退，成功可期 吉",
			" 虽抱奇才，有才无命，\n"
			+ " 独营无力，财利无望 凶",
			" 乌云遮月，暗淡无光，\n"
			+ " 空费心力，徒劳无功 凶",
			" 草木逢春，枯叶沾露，\n"
			+ " 稳健着实，必得人望 吉",
			" 薄弱无力，孤立无摇，\n"
			+ " 外祥内苦，谋事难成 凶",
			" 天赋吉运，能得人望，\n"
			+ " 善用智慧，必获成功 吉",
			" 忍得苦难，必有后福，\n"
			+ " 是成是败，惟靠坚毅 凶",
			" 谦恭做事，必得人和，\n"
			+ " 大事成就，一定兴隆 吉",
			" 能获众望，成就大业，\n"
			+ " 名利双收，盟主四方 吉",
			" 排除万难，有贵人助，\n"
			+ " 把握时机，可得成功 吉",
			" 经商做事，顺利昌隆，\n"
			+ " 如能慎始，百事亨通 吉",
			" 成功虽早，慎防空亏，\n"
			+ " 内外不合，障碍重重 凶",
		    " 智高志大，历尽艰难，\n"
			+ " 焦心忧劳，进退两难 凶",
			" 专心经营，善用智慧，\n"
			+ " 霜雪梅花，春来怒放 吉",
			" 秋草逢霜，怀才不遇，\n"
			+ " 忧愁怨苦，事不如意 凶",
			" 旭日升天，名显四方，\n"
			+ " 渐次进展，终成大业 吉",
			" 锦绣前程，须靠自力，\n"
			+ " 多用智谋，能奏大功 吉",
			" 天时地利，再得人格，\n"
			+ " 讲信修睦，即可成功 吉",
			" 波澜起伏，千变万化，\n"
			+ " 凌驾万难，必可成功 凶",
			" 一成一败，一盛一衰，\n"
			+ " 惟靠谨慎，可守成功 凶带吉",
			" 鱼临旱地，难逃恶运，\n"
			+ " 此数大凶，不如更名 凶",
			" 如龙得云，青云直上，\n"
			+ " 智谋奋进，才略奏功 吉",
			" 吉凶参半，得失相伴，\n"
			+ " 投机取巧，如赛一样 凶",
			" 此数大吉，名利双收，\n"
			+ " 渐进向上，大业成就 吉",
			" 池中之龙，风云际会，\n"
			+ " 一跃上天，成功可望 吉",
			" 不可意气，善用智慧，\n"
			+ " 如能慎始，必可昌隆 吉",
			" 灾难不绝，难望成功，\n"
			+ " 此数大凶，不如更名 凶",
			" 中吉之数，进退保守，\n"
			+ " 生意安稳，成就可期 吉",
			" 波澜重迭，常陷穷困，\n"
			+ " 动不如静，有才无命 凶",
			" 逢凶化吉，吉人天相，\n"
			+ " 风调雨顺，生意兴隆 吉",
			" 名虽可得，利则难获，\n"
			+ " 艺界发展，可望成功 凶带吉",
			" 云开见月，虽有劳碌，\n"
			+ " 光明坦途，指日可期 吉",
			" 一胜一衰，浮沉不定，\n"
			+ " 知难而退，自获天佑 吉带凶",
			" 天赋吉运，德望兼备，\n"
			+ " 继续努力，前途无限 吉",
			" 事业不专，十九不成，\n"
			+ " 专心进取，可望成功 吉带凶",
			" 雨夜之花，外祥内苦，\n"
			+ " 忍耐自重，转凶为吉 吉带凶",
			" 虽用心计，事难遂愿，\n"
			+ " 贪功好进，必招失败 凶",
			" 杨柳遇春，绿叶发枝，\n"
			+ " 冲破难关，一举成名 吉",
			" 坎坷不平，艰难重重，\n"
			+ " 若无耐心，难望有成 凶",
			" 有贵人助，可成大业，\n"
			+ " 虽遇不幸，浮沉不大 吉",
			" 美化丰实，鹤立鸡群，\n"
			+ " 名利俱全，繁荣富贵 吉",
			" 遇吉则吉，遇凶则凶，\n"
			+ " 惟靠谨慎，逢凶化吉 凶",
			" 吉凶互见，一成一败，\n"
			+ " 凶中有吉，吉中有凶 吉带凶",
			" 一盛一衰，浮沉不常，\n"
			+ " 自重自处，可保平安 吉带凶",
			" 草木逢春，雨过天晴，\n"
			+ " 渡过难关，即获成功 吉",
			" 盛衰参半，外祥内苦，\n"
			+ " 先吉后凶，先凶后吉 吉带凶",
			" 虽倾全力，难望成功，\n"
			+ " 此数大凶，最好改名 凶",
			" 外观隆昌，内隐祸患，\n"
			+ " 克服难关，开出泰运 吉带凶",
			" 事与愿违，终难成功，\n"
			+ " 欲速不达，有始有终 凶",
			" 努力经营，时来运转，\n"
			+ " 旷野枯草，春来花开 吉",
			" 半凶半吉，浮沉多端，\n"
			+ " 始凶终吉，能保成功 凶带吉",
			" 遇事犹疑，难望成事，\n"
			+ " 大刀阔斧，始可有成 凶",
			" 黑暗无光，心迷意乱，\n"
			+ " 出尔反尔，难定方针 凶",
			" 云遮半月，百隐风波，\n"
			+ " 应自谨慎，始保平安 吉带凶",
			" 烦闷懊恼，事事难展，\n"
			+ " 自防灾祸，始免困境 凶",
			" 万物化育，繁荣之象，\n"
			+ " 专心一意，始能成功 吉",
			" 见异思迁，十九不成，\n"
			+ " 徒劳无功，不如更名 凶",
			" 吉运自来，能享盛名，\n"
			+ " 把握机会，必获成功 吉",
			" 黑夜漫长，进退维谷，\n"
			+ " 内外不合，信用缺乏 凶",
			" 时来运转，事事如意，\n"
			+ " 功成名就，富贵自来 吉",
			" 思虑周详，计划力行，\n"
			+ " 不失先机，可望成功 吉",
			" 动摇不安，常陷逆境，\n"
			+ " 不得时运，难得利润 凶",
			" 惨淡经营，难免贫困，\n"
			+ " 此数不吉，最好改名 凶",
			" 吉凶参半，惟赖勇气，\n"
			+ " 贯彻力行，始可成功 吉带凶",
			" 利害混集，凶多吉少，\n"
			+ " 得而复失，难以安顺 凶",
			" 安乐自来，自然吉祥，\n"
			+ " 力行不懈，终必成功 吉",
			" 利不及费，坐食山空，\n"
			+ " 如无智谋，难望成功 凶",
			" 吉中带凶，欲速不达，\n"
			+ " 进不如守，可保安详 吉带凶",
			" 此数大凶，破产之象，\n"
			+ " 宜速改名，以避厄运 凶",
			" 先苦后甘，先甘后苦，\n"
			+ " 如能守成，不致失败 吉带凶",
			" 有得有失，华而不实，\n"
			+ " 须防劫财，始保平安 吉带凶",
			" 如走夜路，前途无光，\n"
			+ " 希望不大，劳而无功 凶",
			" 得而复失，枉费心机，\n"
			+ " 守成无贪，可保安稳 吉带凶",
			" 最极之数，还本归元，\n"
			+ " 能得繁业，发达成功 吉" };
		mMsgIndex = nNum;
		// Remainders 1 to 79 map to entries 0 to 78, and remainder 0 maps to index 80, so slot
		// numbers count from 1 with 0 standing for the last entry.
		return nNum == 0 ? arrMsgList[80] : arrMsgList[nNum - 1];
	}

	public String GetDescription() {
		String sMessage = "";
		int n = mMsgIndex;
		// Slot 0 is looked up as msg_81, matching GetMsg, which shows the entry at index 80 for
		// remainder 0. Any other slot r reads msg_r alongside arrMsgList[r - 1].
		if (n == 0)
			n = 81;
		try {
			// If GetMsg rejected the input, the name is msg_-1. getIdentifier then returns 0,
			// getString throws, and the catch leaves the description empty.
			int i = getResources().getIdentifier("msg_" + Integer.toString(n),
					"string", getPackageName());
			sMessage = getResources().getString(i);
		} catch (Exception e) {
		}
		return sMessage;
	}

	public void GiveResponseMessage(int nselmode) {
		// The inline keypad is hidden on every evaluation, whichever control started it.
		tbKeys.setVisibility(View.GONE);
		String sinput = et_ShowName.getText().toString();
		String soutput = GetMsg(sinput, nselmode);
		tv_Welcome.setText(soutput);
		tv_Welcome.setTextColor(colorold);
		// Only a result whose last character is 吉 turns red; endings such as 凶带吉, 吉带凶, 凶 or the
		// "无" reply keep the default colour.
		if (soutput.endsWith("吉") && !soutput.endsWith("带吉")) {
			tv_Welcome.setTextColor(Color.RED);
		}
		et_ShowName.setSelected(true);
		// Must run after GetMsg in this method, because GetDescription depends on the mMsgIndex
		// value set there.
		tv_MesDescription.setText("\n" + GetDescription());
	}

	/**
	 * Ad loading is stopped before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		// Stop the AdView loading.
		adv.stopLoading();

		super.onDestroy();

		// Ends the whole process once the activity is destroyed, after the ad has stopped loading
		// and the base class has cleaned up; a rotation or other configuration change only
		// recreates the activity.
		if (!isChangingConfigurations())
			System.exit(0);
	}
}
