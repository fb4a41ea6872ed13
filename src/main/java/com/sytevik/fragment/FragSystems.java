/*
 * Collects device and hardware facts and shows them as a list. onCreateView starts a LoadSystem
 * task. Its background step builds six Systems rows from build fields, /proc and /sys files and
 * the sensor service. Its completion step runs on the main thread and puts those rows into a
 * SystemsAdapter on lvSystem. The other helpers read the CPU name and this process's heap use, and
 * three reflection wrappers return null instead of throwing on most failures.
 */
package com.sytevik.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.sytevik.batteryrepair.R;
import com.sytevik.custom.SystemsAdapter;
import com.sytevik.ultils.Systems;
import com.sytevik.ultils.Var;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class FragSystems extends Fragment {
    private TextView tvTitle;
    private ListView lvSystem;
    private SystemsAdapter systemsAdapter;

    private void findViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        lvSystem = view.findViewById(R.id.lvInformation);
    }

    public static Fragment newInstance() {
        return new FragSystems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_system, container, false);
        findViews(view);
        // The view is returned at once, and the list stays empty until onPostExecute sets the
        // adapter.
        new LoadSystem().execute();
        return view;
    }

    class LoadSystem extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            ArrayList arr = new ArrayList();
            arr.add(new Systems("Device Model", DeviceUtils.getUniqueDeviceId()));
            arr.add(new Systems("Operating System", "" + getAndroidVersion()));
            arr.add(new Systems("Memory", "" + Var.getFileSize(getTotalMemory())));
            arr.add(new Systems("Processor", "" + getNumCores()));
            arr.add(new Systems("Accelerometer", "" + CheckAccelerometer()));
            arr.add(new Systems("Gyroscope", "" + CheckGyroscope()));
            return arr;
        }

        @Override
        protected void onPostExecute(ArrayList arrayList) {
            super.onPostExecute(arrayList);
            systemsAdapter = new SystemsAdapter(getActivity(), arrayList);
            lvSystem.setAdapter(systemsAdapter);
        }
    }

    /**
     * Returns "Yes" when the sensor service has a default accelerometer and "No" when
     * getDefaultSensor returns null; CheckGyroscope does the same for the gyroscope, and both run
     * inside doInBackground, off the main thread.
     */
    private String CheckAccelerometer() {
        SensorManager sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerSensor == null) {
            return "No";
        } else {
            return "Yes";
        }
    }

    private String CheckGyroscope() {
        SensorManager sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscopeSensor == null) {
            return "No";
        } else {
            return "Yes";
        }
    }

    /**
     * Takes only the first line of /proc/cpuinfo and returns the text after its first colon and
     * the whitespace that follows: "Processor\t: AArch64 Processor rev 4" gives "AArch64 Processor
     * rev 4". A line with no such separator, or a failed read, gives null.
     */
    public static String getArmCPUName() {
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line = br.readLine();
            br.close();

            String[] pairs = line.split(":\\s+", 2);

            if (pairs.length < 2) {
                return null;
            }
            return pairs[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private int getNumCores() {
        // Accepts only entries named cpu followed by digits, so cpu0 to cpu7 count while cpufreq
        // and cpuidle do not.
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            // Eight entries cpu0 to cpu7 give 8; if the directory cannot be listed, listFiles
            // returns null and the resulting exception yields 1.
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android OS: " + release + "/ SDK " + sdkVersion;
    }

    /**
     * Reads only the first line of /proc/meminfo, the MemTotal entry in kB, strips every non-digit
     * and scales the result by 1024: "MemTotal: 3809256 kB" becomes 3809256 * 1024 = 3900678144
     * bytes. It returns 0 if the file cannot be read.
     */
    public long getTotalMemory() {
        long totalSize = 0;
        String load = "";
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();
            load = load.replaceAll("[\\D]", "");

            reader.close();
            totalSize = Integer.parseInt(load) * 1024L;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return totalSize;
    }

    /***
     * Get Used Memory Size
     */
    public long getUsedMemorySize() {

        long freeSize = 0L;

        long totalSize = 0L;

        long usedSize = -1L;
        try {

            Runtime info = Runtime.getRuntime();

            freeSize = info.freeMemory();

            totalSize = info.totalMemory();

            // Measures this process's Java heap, not device memory: the allocated heap minus its
            // free part. The result stays -1 only if these calls throw.
            usedSize = totalSize - freeSize;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return usedSize;

    }

    //Reflection
    private Class tryClassForName(String name) {
        Class ret = null;
        try {
            // Returns null instead of throwing when the class is missing.
            ret = Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
        }
        return ret;
    }

    private Method tryGetMethod(Class clazz, String name, Class... args) {
        Method ret = null;
        try {
            // Finds only methods declared on clazz itself, of any visibility, and not inherited
            // ones. Any failure, including a null clazz, yields null, so a null from
            // tryClassForName can be passed straight in.
            ret = clazz.getDeclaredMethod(name, args);
        } catch (Exception e) {
        }
        return ret;
    }

    private Object tryInvoke(Method method, Object object, Object... args) {
        Object ret = null;
        try {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // while access or argument failures and a null method are swallowed and return null.
            ret = method.invoke(object, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
        }
        return ret;
    }

}
