/*
 * Static helpers, each forwarding its arguments unchanged to one platform or library call: they
 * create builders for ad-services requests and job trigger URIs, set a window's display-cutout
 * mode, save styleable attribute data for RecyclerView and ViewPager2, and request permissions on
 * UtilsTransActivity. They share no state and need no call order; overloads of m are told apart
 * only by parameter types.
 */
package androidx.tracing;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Each call returns a fresh builder; nothing is cached here.
     */
    public static WebTriggerRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder m() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The flags value is passed through unchanged and is not checked here.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void m_2() {
    }

    public static void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        // Only the field is written; the window sees it once these params are applied.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * The RecyclerView and ViewPager2 overloads differ only in the type of their first argument.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(UtilsTransActivity utilsTransActivity, String[] permissions, int requestCode) {
        utilsTransActivity.requestPermissions(permissions, requestCode);
    }

    /**
     * The result comes straight from the activity for this single permission.
     */
    public static boolean m(UtilsTransActivity utilsTransActivity, String permission) {
        return utilsTransActivity.shouldShowRequestPermissionRationale(permission);
    }

    public static void m$1() {
    }
}
