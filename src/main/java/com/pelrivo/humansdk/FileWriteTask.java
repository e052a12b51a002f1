/*
 * Background task that writes its byte array to the first File passed to execute. Append is false,
 * so any earlier content is replaced.
 */
package com.pelrivo.humansdk;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

final class FileWriteTask extends AsyncTask {

    byte[] data;
    public FileWriteTask(byte[] d) {
        super();
        data = d;
    }

    protected final Object doInBackground(Object[] objects) {
        int size = 0;
        File[] files = (File[]) objects;
        try {
            // The finally block closes the stream even when the write fails; failures from
            // opening, writing or closing are caught and printed below.
            FileOutputStream os = new FileOutputStream(files[0], false);
            try {
                os.write(this.data);
            } finally {
                os.close();
            }

            return 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    protected final void onPostExecute(Object o) {
        Integer result = (Integer)o;
    }
}
