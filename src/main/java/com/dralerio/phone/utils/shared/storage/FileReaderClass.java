/*
 * Copies a range of lines from a text file, counting lines from zero.
 */
package com.dralerio.phone.utils.shared.storage;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileReaderClass {

	private final static String TAG = "nnn_FileReaderClass";
	public String extractStartToEndPoint(File file, int start_point, int end_point){

		StringBuilder sb = new StringBuilder();
		try(BufferedReader br = new BufferedReader(new FileReader(file))){
			String line_string;
			int line_no=0;
			boolean insideChunk=false;

			while((line_string = br.readLine()) != null){
				if(line_no == start_point || line_no == end_point){
					insideChunk=!insideChunk;
				}
				line_no++;
				if(insideChunk){
					sb.append(line_string).append("\n");
				}


			}

		}
		catch (Exception e){
			// Read errors are only logged, so the lines gathered so far are still returned.
			Log.d(TAG, "extractStartToEndPoint: "+e.toString());
			e.printStackTrace();
		}

		return sb.toString();
	}
}
