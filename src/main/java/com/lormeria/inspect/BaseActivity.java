/*
 * Shared base for the app's screens, holding network-facing helpers and small view builders.
 * onCreate registers every subclass instance with ActivityStackManager and creates the DataSource
 * that subclasses use for server calls, so subclasses must call super.onCreate before touching
 * dataSource. Server calls follow one pattern: netTip() is checked first and stops the call when
 * offline, and failures are passed to showFailMsg. showFailMsg turns error strings into toasts
 * and, for certain codes, closes every registered activity and opens LoginActivity.
 */
package com.lormeria.inspect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lormeria.inspect.data.entity.ColorObj;
import com.lormeria.inspect.data.source.DataRepository;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.data.source.remote.RemoteSingleton;
import com.lormeria.inspect.dialog.DialogLoading;
import com.lormeria.inspect.mine.LoginActivity;
import com.lormeria.inspect.utils.ActivityStackManager;
import com.lormeria.inspect.utils.AppUtils;
import com.lormeria.inspect.utils.DeviceUuidUtils;
import com.lormeria.inspect.utils.KeywordUtil;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.NetUtils;
import com.lormeria.inspect.utils.SPUtils;
import com.lormeria.inspect.utils.ToastUtil;
import com.lormeria.inspect.utils.UtilsStyle;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

public class BaseActivity extends Activity {
	private static final String TAG = "BaseActivity";
	public DialogLoading loading;
	/**
	 * Assigned in onCreate from the repository singleton, so it is null until super.onCreate has
	 * run.
	 */
	public DataSource dataSource;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Loads any source Glide accepts as a bitmap and shows it with rounded corners; radiu is
	 * passed to setCornerRadius, which takes pixels.
	 */
	public static void loadImageCircle(final Context context, ImageView imageView, Object obj, final int radiu) {
		Glide.with(context).load(obj).asBitmap().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				// The plain bitmap is set first, then replaced on the next line by the rounded
				// drawable built from the same bitmap.
				super.setResource(resource);
				RoundedBitmapDrawable circularBitmapDrawable =
						RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circularBitmapDrawable.setCornerRadius(radiu);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here is what lets showFailMsg's finishAllActivity close this screen when the
		// session is rejected.
		ActivityStackManager.getInstance().addActivity(this); // 将当前Activity推入栈中
		dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
		// ToastUtil.show in showFailMsg depends on this init having run with the application
		// context.
		ToastUtil.init(getApplicationContext());
	}

	//白底黑字
	public void setThemeBarWhite(Activity activity) {
		// White passes false here, while the Qianfei and Black variants below both pass true, so
		// those two give the same result.
		UtilsStyle.setStatusBarMode(activity, false);
	}

	public void setThemeBarQianfei(Activity activity) {
		UtilsStyle.setStatusBarMode(activity, true);
	}

	public void setThemeBarBlack(Activity activity) {
		UtilsStyle.setStatusBarMode(activity, true);
	}

	public void setChannelId(){
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Maps a one-character plate colour to its background image; null or any other string leaves
	 * the current background as it was.
	 */
	public void setCarNoColorBg(String color, ImageView img) {
		if (color != null) {
			if (color.equals("蓝")) {
				img.setBackgroundResource(R.mipmap.park_carno_color_blue);
			} else if (color.equals("绿")) {
				img.setBackgroundResource(R.mipmap.park_carno_color_green);
			} else if (color.equals("黄")) {
				img.setBackgroundResource(R.mipmap.park_carno_color_yellow);
			} else if (color.equals("白")) {
				img.setBackgroundResource(R.mipmap.park_carno_color_white);
			} else if (color.equals("黑")) {
				img.setBackgroundResource(R.mipmap.park_carno_color_black);
			}
		}
	}//白蓝黄黑绿

	/**
	 * Codes 0 to 4 each set a fixed label; null or any other number leaves the TextView text
	 * unchanged.
	 */
	public void setCarType(Integer carType, TextView txt) {
		if (carType != null) {
			if (carType == 0) {
				txt.setText("临时车");
			} else if (carType == 1) {
				txt.setText("包月车");
			} else if (carType == 2) {
				txt.setText("固定车");
			} else if (carType == 3) {
				txt.setText("欠费车");
			} else if (carType == 4) {
				txt.setText("无牌车");
			}
		}
	}

	/**
	 * Builds a new list on each call, so callers may change it freely; the order is blue, green,
	 * yellow, black, white.
	 */
	public ArrayList<ColorObj> getColorList() {
		ArrayList<ColorObj> colorList = new ArrayList<>();
		// Only this first entry gets the extra true argument of the three-argument constructor.
		colorList.add(new ColorObj("蓝", "蓝牌",true));
		colorList.add(new ColorObj("绿", "绿牌"));
		colorList.add(new ColorObj("黄", "黄牌"));
		colorList.add(new ColorObj("黑", "黑牌"));
		colorList.add(new ColorObj("白", "白牌"));

		return colorList;
	}

	public void phoneHelp(Context context, String tel) {
		Intent intent = new Intent();
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
		// no call permission is needed.
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + tel));
		startActivity(intent);
	}

	private void showTip(String msg) {
		Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	public static Dialog createLoadingDialogWarp(Context activity, String tip) {
		// A null or empty tip falls back to the default loading text.
		if (tip == null || tip.equals("")) {
			tip = "加载中，请稍后...";
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.dialog_loading_warp, null);// 得到加载view
		LinearLayout l = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(tip);
		Dialog loadingDialog = new Dialog(activity, R.style.MyDialog2);// 创建自定义样式dialog
		// Back press and taps outside both dismiss the dialog, so callers cannot assume it is
		// still showing when their work ends.
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setContentView(l, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		// The dialog is already shown on return; the caller keeps the reference and closes it with
		// closeDialog.
		loadingDialog.show();
		return loadingDialog;
	}

	public static Dialog createLoadingDialogWarpWhite(Context activity, String tip) {
		if (tip == null || tip.equals("")) {
			tip = "加载中，请稍后...";
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.dialog_loading_warp_white, null);// 得到加载view
		LinearLayout l = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(tip);
		Dialog loadingDialog = new Dialog(activity, R.style.MyDialog2);// 创建自定义样式dialog
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setContentView(l, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		loadingDialog.show();
		return loadingDialog;
	}

	/**
	 * Null-safe and does nothing for a dialog that is not showing, so calling it twice or before
	 * creation is harmless.
	 */
	public static void closeDialog(Dialog d) {
		if (d != null && d.isShowing()) {
			d.dismiss();
		}
	}

	/**
	 * Checks the wrapper and its inner dialog separately because either may be null.
	 */
	public static void closeLoadingDialog(DialogLoading dialogLoading) {
		if (dialogLoading != null && dialogLoading.dialog != null && dialogLoading.dialog.isShowing()) {
			dialogLoading.dialog.dismiss();
		}
	}

	/**
	 * Reports app version, device maker, hashed device id, OS version, push registration id and IP
	 * after login; deviceType is always sent as "2".
	 */
	public void saveloginInfo_after() {
		JsonObject params = new JsonObject();
		params.addProperty("androidAppVersion", AppUtils.getVersionName(getApplicationContext()));
		params.addProperty("androidDeviceName", Build.MANUFACTURER);
		params.addProperty("androidUuid", new DeviceUuidUtils(getApplicationContext()).md5UUID());
		params.addProperty("androidVersion", Build.VERSION.RELEASE);
		params.addProperty("channelId", MyApplication.registrationID);
		params.addProperty("deviceType", "2");
		params.addProperty("loginIp", AppUtils.getIPAddress(getApplicationContext()));
		L.i("登录loginParam:" + params.toString());

		// When offline, netTip has already shown its toast and nothing is sent.
		if (netTip()) {
			return;
		} else {
			dataSource.createLoginInfo(params, new DataSource.GetDataCallback<Object>() {
				@Override
				public void onSuccess(Object result) {
					// The id and flag are saved to preferences only when the id is non-empty, so a
					// blank id is never marked as registered.
					if (MyApplication.registrationID != null && (!MyApplication.registrationID.equals(""))) {
						MyApplication.registrationID_flag = true;
						SPUtils.put(getApplicationContext(), "registrationID", MyApplication.registrationID);
						SPUtils.put(getApplicationContext(), "registrationID_flag", MyApplication.registrationID_flag);
					}
					L.i("成功saveLoginInfo----");
				}

				@Override
				public void onFailed(String msg) {
					showFailMsg(msg);
				}
			});
		}
	}

	public void startActivity(Activity activity, Class clazz) {
		Intent i = new Intent(activity, clazz);
		startActivity(i);
	}

	/**
	 *
	 * @param context
	 * @param spaceNo 车位号
	 * @param strTime 入账时间
	 * @return
	 */
	public View getShuiyingView(Context context,String spaceNo,String strTime){
		// Inflated with a null root, so the view is detached and the caller decides where to add
		// or draw it.
		View  v = LayoutInflater.from(context).inflate(R.layout.layout_shuiying_view,null);
		TextView tvId = v.findViewById(R.id.login_id);
		TextView tvSpaceNo = v.findViewById(R.id.space_no);
		TextView luruTime = v.findViewById(R.id.luru_time);
		// The staff number comes from the global login_name, not from the arguments.
		tvId.setText("工号："+MyApplication.login_name);
		tvSpaceNo.setText("车位号："+spaceNo);
		luruTime.setText(strTime);
		return v;
	}


	/**
	 * 列表为空布局
	 * @param context
	 * @param layoutId
	 * @param tip
	 * @param tipColor
	 * @return
	 */
	public View getEmptyView(Context context,int layoutId,String tip, int tipColor){
		// The text colour is fixed here, so tipColor does not affect the result.
		View v  = LayoutInflater.from(context).inflate(layoutId,null);
		ImageView imgNull = v.findViewById(R.id.img_null);
		TextView tvNull = v.findViewById(R.id.tv_null);
		tvNull.setTextColor(Color.parseColor("#231815"));
		tvNull.setText(tip);

		return v;
	}
	/**
	 * 列表为空布局
	 * @param context
	 * @param layoutId
	 * @param tip
	 * @return
	 */
	public View getEmptyHisView(Context context,int layoutId,String tip){
		View v  = LayoutInflater.from(context).inflate(layoutId,null);
		ImageView imgNull = v.findViewById(R.id.img_null);
		TextView tvNull = v.findViewById(R.id.tv_null);
		// A null or empty tip clears the text, which also keeps the span call below from getting a
		// null string.
		if(tip  == null || tip.equals("")){
			tvNull.setText("");
		}else{
			// The underline span with the given colour covers the whole tip, from 0 to
			// tip.length().
			tvNull.setText(KeywordUtil.SpannableStringUnderlineSpan(Color.parseColor("#615CEC"), 0, tip.length(),tip));
		}
		return v;
	}
	//网络判断-无网络提示
	public Boolean netTip() {
		// Returns true when offline, after showing a toast; every caller treats true as "stop
		// now", so the value is reversed from what a "connected" check would give.
		if (!NetUtils.isConnected(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
			return true;
		} else {
			return false;
		}
	}

	//判断WIFI是否开启了代理
	private boolean isWifiProxy(Context context) {
		// Before ICS the proxy comes from the android.net.Proxy API; from ICS on it is read from
		// the JVM system properties.
		final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
		String proxyAddress;
		int proxyPort;
		if (IS_ICS_OR_LATER) {
			proxyAddress = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			// A missing port becomes -1, which makes the method return false; a non-numeric port
			// string makes parseInt throw.
			proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
		} else {
			proxyAddress = Proxy.getHost(context);
			proxyPort = Proxy.getPort(context);
		}
		return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
	}

	/**
	 * 获取SHA1验证码
	 */
	public static String sHA1(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed.
			byte[] cert = info.signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				// The 0xFF mask turns the signed byte into 0 to 255, so byte -1 becomes "FF" and
				// byte 10 becomes "A", which the next check pads to "0A".
				String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
				if (appendString.length() == 1) {
					hexString.append("0");
				}

				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();

			// Drops the trailing colon; a 20-byte SHA-1 digest gives 20 two-digit pairs and 19
			// colons, 59 characters in all.
			return result.substring(0, result.length() - 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only after one of the two caught exceptions, so callers must handle null.
		return null;
	}

	//接口返回错误和提示
	public void showFailMsg(String msg) {
		L.i("onfail....." + msg);
		// Nothing is shown for a null message.
		if (msg == null) {
			return;
		}
		// Connection failures are matched in both capitalisations before any code parsing.
		if (msg.contains("failed to connect") || msg.contains("Failed to connect")) {
			ToastUtil.show("服务器异常");
			return;
		}
		// Matched anywhere in the string, so "404:Not found" shows this toast and never reaches
		// the code split below.
		if (msg.contains("404")) {
			ToastUtil.show("服务器连接异常");
			return;
		}
		if (msg != null) {
			String[] msgArr = msg.split(":");
			// Only "code:content" with exactly one colon is handled; "400:Bad param" shows "Bad
			// param", while "a:b:c" shows nothing.
			if (msgArr.length == 2) {
				String code = msgArr[0];
				String content = msgArr[1];
				// Codes 501, 505 and 506 are treated as an expired token and act only when
				// MyApplication.isLogin is true, so repeated failures log out once.
				if (code.equals("501") || code.equals("505") || code.equals("506")) {
					//token失效
					if (MyApplication.isLogin) {
						// All registered activities, this one included, are finished before the
						// login screen is started from the application context.
						ActivityStackManager.getInstance().finishAllActivity();
						Toast.makeText(getApplicationContext(), "您的账号已在其他地方登录，已为您退出", Toast.LENGTH_SHORT).show();
						L.i("挤掉baseActivity---退出登录成功");
						MyApplication.token = null;
						MyApplication.isLogin = false;
						Intent i = new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(i);
					}
				} else {
					// Empty parts are dropped silently, as in "400:" where split removes the
					// trailing empty string and leaves one part.
					if (code == null || content == null || code.equals("") || content.equals("")) {
						return;
					}

					// Raw exception text such as "java.net.SocketTimeoutException:timeout" is not
					// shown to the user.
					if(code.contains("Exception")){
						return;
					}

					Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
				}
			} else if (msgArr.length == 1) {
				if (msgArr[0].equals("8080") && msgArr[0].equals("404") && (!msgArr[0].equals("8084"))) {

				}
			}
		}
	}
}
