package com.sytevik.ultils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Reads and writes whole text files named fileName plus ".txt" at the root of external storage.
 * Failures come back as null or false instead of exceptions.
 */
public class FileOperations {
    //reading text from file
    public String read(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        String aDataRow = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(Environment.getExternalStorageDirectory().getPath() + "/" + fileName + ".txt"));
            while ((aDataRow = bufferedReader.readLine()) != null) {
                // Every line, including the last, gets a "\n", so an empty file gives "" and a
                // one-line file ends in a newline.
                stringBuffer.append(aDataRow + "\n");
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //writing text to file
    public Boolean write(String fileName, String text) {
        try {
            File fileTxt = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName + ".txt");
            // Replaces any existing file rather than appending to it; only IOException is caught,
            // so other failures reach the caller.
            if (fileTxt.exists()) {
                fileTxt.delete();
            }
            fileTxt.createNewFile();
            BufferedWriter buf = new BufferedWriter(new FileWriter(fileTxt.getAbsoluteFile()));
            buf.write(text);
            buf.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
