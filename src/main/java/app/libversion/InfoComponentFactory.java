/*
 * Builds objects for a component container, with the kind field choosing how. Kind 0 reads one
 * fact about the app or device from the container's Context and returns it as a LibraryVersion
 * labelled with key. The fact is chosen by the extractor's own kind. Any other kind hands creation
 * to the wrapped Component's factory inside a named trace section.
 */
package app.libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Component;
import components.ComponentFactory;
import container.ComponentContainer;
import versioning.VersionKindExtractor;

public final class InfoComponentFactory implements ComponentFactory {
	public final int kind;
	public final String key;
	public final Object value;

	public InfoComponentFactory(Object value, String key, int kind) {
		this.kind = kind;
		this.value = value;
		this.key = key;
	}

	public final Object create(ComponentContainer container) {
		int kind = this.kind;
		Object value = this.value;
		String key = this.key;
		switch (kind) {
			case 0: {
				Context context = container.get(Context.class);
				String result = "";
				// Sub-kind 5 gives targetSdkVersion, 6 gives minSdkVersion and 7 gives a device
				// form label. Every other sub-kind gives the installer package name. When no value
				// is found, result keeps its empty initial value.
				switch (((VersionKindExtractor) value).kind) {
					case 5: {
						ApplicationInfo applicationInfo = context.getApplicationInfo();
						if (applicationInfo != null) {
							result = String.valueOf(applicationInfo.targetSdkVersion);
						}
						break;
					}
					case 6: {
						ApplicationInfo applicationInfo = context.getApplicationInfo();
						if (applicationInfo != null) {
							result = String.valueOf(applicationInfo.minSdkVersion);
						}
						break;
					}
					case 7: {
						int sdk = Build.VERSION.SDK_INT;
						// The checks run in a fixed order, so a device that reports both the
						// television and watch features gets "tv". The embedded feature is only
						// queried on API 26 and above.
						result = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
						break;
					}
					default: {
						// When the package manager reports no installer, result stays empty;
						// otherwise the name is passed through FirebaseCommonRegistrar.safeValue
						// first.
						String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						if (installer != null) {
							result = FirebaseCommonRegistrar.safeValue(installer);
						}
					}
				}
				return (new LibraryVersion(key, result));
			}
			default: {
				Component component = (Component) value;
				try {
					// endSection sits in finally, so the trace section is closed even when the
					// factory throws. This keeps begin and end calls paired.
					Trace.beginSection(key);
					return component.factory.create(container);
				} finally {
					Trace.endSection();
				}
			}
		}
	}
}
