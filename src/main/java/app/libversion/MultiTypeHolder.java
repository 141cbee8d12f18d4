/*
 * One class fills many unrelated roles: each instance keeps a type code and a single delegate
 * object, and most methods cast the delegate to whatever their role expects. The constructors fix
 * the pairing: type 4 takes a SharedState, 7 input-content info, 9 a web message port, 10 a
 * main-looper Handler, and 16 a HolderCompanion. Other values passed to MultiTypeHolder(int) get
 * an empty HashSet, and MultiTypeHolder(Object, int) accepts any pairing. Calling a method whose
 * cast does not match the delegate throws ClassCastException, so callers may only use the methods
 * for the role they built. createDecoder and the ad callbacks also branch on type.
 */
package app.libversion;

import inputcontent.InputContentInfoApi25;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import callbacks.BackPressCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.jalsanex.colorfillgame.LoadingDialog;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.jalsanex.colorfillgame.activity.StartActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Ow;
import com.google.android.gms.internal.ads.t8;
import com.google.android.gms.internal.ads.zz;


import modelloading.ByteArrayConverter;
import modelloading.ByteArrayLoader;
import modelloading.Loader;
import modelloading.LoaderDefaults;
import modelloading.LoaderFactory;
import modelloading.MultiLoaderFactory;
import modelloading.ResourceLoader;
import modelloading.UriFetcherFactory;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import headerreader.ByteReader;
import headerreader.EndOfStreamException;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import events.ListenerCallbacks;
import events.ListenerHost;

import ads.InterstitialListener;
import ads.NativeAdCallback;

import animated.AnimatedImageResult;
import animation.AnimationBackend;
import animation.AnimationBackendProvider;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import buffers.BufferUtil;
import drawables.DrawableInfo;
import drawables.DrawableUtil;
import holders.HolderCompanion;
import logging.LogSink;
import shared.SharedState;
import tracking.TrackedResource;

import app.listeners.HomeClickListener;
import app.listeners.SettingsDialogClickListener;

public final class
MultiTypeHolder implements ByteArrayConverter, LoaderFactory, UriFetcherFactory, ByteReader, InterstitialListener, NativeAdCallback,
		AudienceNetworkActivityApi, AnimationBackendProvider, ListenerCallbacks, MediaViewListener {

	/**
	 * volatile, so a value written by one thread is seen by readers on other threads.
	 */
	public static volatile MultiTypeHolder sharedInstance;
	public final int type;
	public final Object delegate;

	public MultiTypeHolder(SharedState state) {
		super();
		type = 4;
		this.delegate = state;
	}

	public MultiTypeHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
		type = 7;

		// On API 25 (N_MR1) and above the platform-backed InputContentInfoApi25 is used. Older
		// devices get the Ow form built from the same three values.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			this.delegate = new InputContentInfoApi25(uri, clipDescription, uri2);
		}
		else {
			this.delegate = new Ow(uri, clipDescription, uri2, 5, 0);
		}
	}

	public MultiTypeHolder(Object object, int i) {
		super();
		type = i;
		this.delegate = object;
	}

	public MultiTypeHolder() {
		super();
		type = 16;
		// this is handed over while the constructor is still running, so the companion receives
		// the holder before the holder's delegate field is set.
		this.delegate = new HolderCompanion(this);
	}

	public MultiTypeHolder(InvocationHandler invocationHandler) {
		super();
		type = 9;
		this.delegate = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler);
	}

	public MultiTypeHolder(int i) {
		this.type = i;

		// Every type except 10 gets an empty HashSet, which LibraryVersionSet later reads and
		// locks through delegate.
		if (this.type != 10) {
			this.delegate = new HashSet<>();
			return;
		}

		Looper mainLooper = Looper.getMainLooper();
		Handler handler;
		// From API 28, HandlerCompat.createAsync gives an asynchronous main-looper handler.
		// Earlier releases call the three-argument Handler constructor by reflection, passing true
		// for the async flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
		}
		else {
			try {
				handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
			} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
				handler = new Handler(mainLooper);
			} catch (InvocationTargetException invocationTargetException) {
				Throwable th = invocationTargetException.getCause();
				if (th instanceof RuntimeException) {
					throw ((RuntimeException) th);
				}
				if (th instanceof Error) {
					throw ((Error) th);
				}
				throw new RuntimeException(th);
			}
		}
		this.delegate = handler;
	}

	/**
	 * The three listener callbacks only cast the delegate and call getClass. They throw
	 * ClassCastException when it is not a ListenerHost and NullPointerException when it is null.
	 */
	public final void onListenerAdded(DrawableInfo info) {
		((ListenerHost) delegate).getClass();
	}

	public final void onListenerRemoved(DrawableInfo info) {
		((ListenerHost) delegate).getClass();
	}

	@Override
	public final void onListenerUpdated(DrawableInfo info) {
		((ListenerHost) delegate).getClass();
	}

	public final void onOverlayEvent(zz event) {
		zzx zzx = ((zzx) this.delegate);
		zzx.getClass();
		String text = event.b;
		// Non-empty event text is copied into the delegate's field a, except when
		// zzba.zzc().a(t8.Ca) yields Boolean true.
		if (!TextUtils.isEmpty(text) && !((Boolean) zzba.zzc().a(t8.Ca)).booleanValue()) {
			zzx.a = text;
		}
		// Codes 8160 to 8162 share one branch and send the code as the "error" entry; for example
		// 8161 sends {"error":"8161"}. Code 8157 clears stored state instead of sending anything.
		// Unlisted codes change only the text.
		switch (event.a) {
			case 8155: {
				HashMap hashMap = new HashMap();
				zzx.a("onLMDOverlayClose", hashMap);
				break;
			}
			case 8157: {
				zzx.a = null;
				zzx.b = null;
				zzx.e = false;
				break;
			}
			case 8160:
			case 8161:
			case 8162: {
				Map<String, String> hashMap = new HashMap();
				hashMap.put("error", String.valueOf(event.a));
				zzx.a("onLMDOverlayFailedToOpen", hashMap);
				break;
			}
			case 8152: {
				Map<String, String> hashMap = new HashMap<>();
				zzx.a("onLMDOverlayOpened", hashMap);
				break;
			}
			case 8153: {
				Map<String, String> hashMap = new HashMap<>();
				zzx.a("onLMDOverlayClicked", hashMap);
			}
		}
	}


	public final Object wrapBuffer(byte[] bArr) {
		// ByteBuffer.wrap shares the array rather than copying it, so later writes to bArr show
		// through the buffer. getDataClass reports ByteBuffer to match.
		return ByteBuffer.wrap(bArr);
	}

	public final Class getDataClass() {
		return ByteBuffer.class;
	}

	public final ImageType decodeType(ImageHeaderParser headerParser) throws IOException {
		try {
			// BufferUtil.rewind runs in finally, so it happens even when getType throws. The
			// delegate must be a ByteBuffer.
			return headerParser.getType((ByteBuffer) this.delegate);
		} finally {
			BufferUtil.rewind((ByteBuffer) this.delegate);
		}
	}

	/**
	 * The DrawableUtil is created once, cached in the factory's drawableUtil field, and reused after that.
	 */
	public AnimationBackend createAnimationBackend(AnimatedImageResult result, Rect rect) {
		AnimatedFactoryV2Impl animatedFactoryV2Impl = (AnimatedFactoryV2Impl) this.delegate;
		if (animatedFactoryV2Impl.drawableUtil == null) {
			animatedFactoryV2Impl.drawableUtil = new DrawableUtil();
		}
		DrawableUtil util = animatedFactoryV2Impl.drawableUtil;
		return (new AnimationBackend(util, result, rect, animatedFactoryV2Impl.downscaleFrameToDrawableDimensions));
	}

	public com.bumptech.glide.load.data.DataFetcher openContentDescriptor(Uri uri) {
		return (new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher((ContentResolver) this.delegate, uri));
	}


	public Loader createDecoder(MultiLoaderFactory factory) {
		// Only type 17 gets a ResourceLoader over the delegate Resources. Every other type gets a
		// ByteArrayLoader that wraps this holder.
		switch (type) {
			case 17: {
				Resources r = (Resources) this.delegate;
				return new ResourceLoader(r, LoaderDefaults.DEFAULT);
			}
		}
		return new ByteArrayLoader(this);
	}

	public int readUnsignedShort() throws IOException {
		// Big-endian: the first byte read becomes the high byte. Java evaluates the left operand
		// first, so bytes 0x12 then 0x34 give 0x1234, which is 4660.
		return readShort() << 8 | readShort();
	}

	public short readShort() throws IOException {
		// Returns one byte as 0 to 255. At end of stream it throws EndOfStreamException instead of
		// returning -1.
		int read = ((InputStream) this.delegate).read();
		if (read == -1) {
			throw new EndOfStreamException();
		}
		return (short) read;
	}

	public final int readFully(int i, byte[] bArr) throws IOException {
		int i2 = 0;
		int read = 0;
		// Loops because a single read may return fewer bytes than asked. It stops early at end of
		// stream and returns the count so far; for example, asking for 10 with 4 bytes left
		// returns 4. It throws only when nothing at all was read, and a count of 0 returns 0
		// without reading.
		while (i2 < i) {
			read = ((InputStream) this.delegate).read(bArr, i2, i - i2);
			if (read == -1) {
				break;
			}
			i2 += read;
		}
		if (i2 == 0 && read == -1) {
			throw new EndOfStreamException();
		}
		return i2;
	}

	public long skipBytes(long j) throws IOException {
		// A negative count skips nothing and returns 0.
		if (j < 0) {
			return 0L;
		}
		long j2 = j;
		while (j2 > 0) {
			long skip = ((InputStream) this.delegate).skip(j2);
			// When skip makes no progress, a single byte is read either to advance by one or to
			// detect end of stream. The method returns the bytes actually skipped, so asking for
			// 100 with 30 left returns 30.
			if (skip <= 0) {
				if (((InputStream) this.delegate).read() == -1) {
					break;
				}
				skip = 1;
			}
			j2 -= skip;
		}
		return j - j2;
	}

	/**
	 * This method and the other lifecycle methods below forward to AudienceNetworkActivity's
	 * static access methods. Each passes the delegate, which must be an AudienceNetworkActivity,
	 * along with the original arguments.
	 */
	public void onPause() {
		AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.delegate);
	}

	@Override
	public final void onAdRequested() {
		// Types 20 and 21 reach their activity through BackPressCallback.activity. Type 23 uses the
		// HomeClickListener's activity. Any other type is treated as SettingsDialogClickListener.
		switch (type) {
			case 20:
				LoadingDialog.showLoadingDialog(((ColorActivity) ((BackPressCallback) this.delegate).activity));
				return;

			case 21:
				LoadingDialog.showLoadingDialog(((ColorDrawListActivity) ((BackPressCallback) this.delegate).activity));
				return;

			case 23:
				LoadingDialog.showLoadingDialog(((HomeClickListener) this.delegate).activity);
				return;

			default:
				LoadingDialog.showLoadingDialog(((SettingsDialogClickListener) this.delegate).activity);
		}
	}

	@Override
	public final void onAdLoadStarted() {
		// Every type except 22 dismisses the loading dialog; type 22 does nothing.
		switch (type) {
			case 20:
				LoadingDialog.dismissLoadingDialog();

				return;

			case 21:
				LoadingDialog.dismissLoadingDialog();

				return;

			case 22:
				break;

			case 23:
				LoadingDialog.dismissLoadingDialog();

				return;

			default:
				LoadingDialog.dismissLoadingDialog();

				break;
		}
	}

	@Override
	public final void onAdFailed() {
		// Every type dismisses the loading dialog the same way.
		switch (type) {
			case 20:
				LoadingDialog.dismissLoadingDialog();

				return;

			case 21:
				LoadingDialog.dismissLoadingDialog();

				return;

			case 23:
				LoadingDialog.dismissLoadingDialog();

				return;

			default:
				LoadingDialog.dismissLoadingDialog();

				break;
		}
	}

	@Override
	public final void onAdClosed() {
		// Types 20 and 21 finish their activity. Type 23 starts StartActivity and then finishes
		// the current activity. Any other type opens ColorDrawListActivity and leaves the current
		// activity running.
		switch (type) {
			case 20:
				LoadingDialog.dismissLoadingDialog();
				(((ColorActivity) ((BackPressCallback) this.delegate).activity)).finish();
				return;

			case 21:
				LoadingDialog.dismissLoadingDialog();
				((ColorDrawListActivity) ((BackPressCallback) this.delegate).activity).finish();
				return;

			case 23:
				LoadingDialog.dismissLoadingDialog();
				Intent intent = new Intent(((HomeClickListener) this.delegate).activity, StartActivity.class);
				// NEW_TASK together with CLEAR_TASK clears the existing back stack, so
				// StartActivity becomes the only activity in the task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				((HomeClickListener) this.delegate).activity.startActivity(intent);
				((HomeClickListener) this.delegate).activity.finish();
				return;

			default:
				LoadingDialog.dismissLoadingDialog();
				Intent intent2 = new Intent(((SettingsDialogClickListener) this.delegate).activity, ColorDrawListActivity.class);
				((SettingsDialogClickListener) this.delegate).activity.startActivity(intent2);
		}
	}

	@Override
	public final void onNativeAdReady(NativeAd nativeAd) {

		((ColorDrawListActivity) delegate).nativeAd = nativeAd;

	}

	public void finish(int i) {
		AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.delegate);
	}

	public void onCreate(Bundle bundle) {
		AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.delegate, bundle);
	}

	public void onSaveInstanceState(Bundle bundle) {
		AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.delegate, bundle);
	}

	public void onBackPressed() {
		AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.delegate);
	}

	public void onDestroy() {
		AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.delegate);
	}

	public void onActivityResult(int i, int i2, Intent intent) {
		AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.delegate, i, i2, intent);
	}

	public void onConfigurationChanged(Configuration configuration) {
		AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.delegate, configuration);
	}

	public void onResume() {
		AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.delegate);
	}

	public void onStart() {
		AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.delegate);
	}

	public boolean onTouchEvent(MotionEvent motionEvent) {
		return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.delegate, motionEvent);
	}

	public void onStop() {
		AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.delegate);
	}

	public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
		AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.delegate, str, fileDescriptor, printWriter, strArr);
	}


	@Override
	public void onPlay(MediaView mediaView) {
	}

	@Override
	public void onVolumeChange(MediaView mediaView, float f) {
	}

	@Override
	public void onPause(MediaView mediaView) {
	}

	@Override
	public void onEnterFullscreen(MediaView mediaView) {
	}

	@Override
	public void onExitFullscreen(MediaView mediaView) {
	}

	@Override
	public final void onComplete(MediaView mediaView) {
		// Video completion is forwarded only when the ad has a mediation callback set. The other
		// MediaView events are ignored.
		if (((FacebookRtbNativeAd) delegate).mediationNativeAdCallback != null) {
			((FacebookRtbNativeAd) delegate).mediationNativeAdCallback.onVideoComplete();
		}
	}

	@Override
	public void onFullscreenBackground(MediaView mediaView) {
	}

	@Override
	public void onFullscreenForeground(MediaView mediaView) {
	}

	public final void finalize() throws Throwable {
		// For type 11 super.finalize runs in finally, and for other types it runs directly, so the
		// superclass finalizer always runs.
		switch (type) {
			case 11:
				try {
					if (((TrackedResource) this.delegate) != null) {
						LogSink sink = TrackedResource.logger;
					}
					return;
				} finally {
					super.finalize();
				}

			default:
				super.finalize();
				break;
		}
	}
}
