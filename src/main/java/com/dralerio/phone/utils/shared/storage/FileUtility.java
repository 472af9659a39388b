package com.dralerio.phone.utils.shared.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtility {

	private final static String TAG = "oxs_FileUtility";
	private String FOLDER_UUID;
	private String FOLDER_AC;
	private Context context;

	/*Constructor*/
	public FileUtility(Context context){

		this.context=context;
		FOLDER_AC="/Dralerio";

		String FILTER_FOLDER = "/"+context.getSharedPreferences("spf_user", Context.MODE_PRIVATE)
				.getString("filter_folder_type","wear");

		String UUID = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).
                getString("user_id","debug");
		FOLDER_UUID=FILTER_FOLDER+"/"+UUID;

		//Sessionlog folder and prediction folders (required for storing data)
		new File(getSessionLogDir()).mkdirs();
		new File(getPredictionDir()).mkdirs();
	}

	/**
	 * @return File name for storing data for each result
	 */
	public String getResultIdCSV(){
		String fileName;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmss", Locale.ENGLISH);
		Date currentTime = new Date();
		fileName = sdf.format(currentTime);
		fileName = fileName+".csv";

		return fileName;
	}

	/**
	 * Creates a file and copies assets file to it
	 * @param file - newly created external file that we need to copy the content
	 */
	public void createFileFromAssets(final File file){
		BufferedReader buffer=null;
		try {

			buffer = new BufferedReader(new InputStreamReader(context.getAssets().open(file.getName()), "UTF-8"));

			FileWriter fw = new FileWriter(file, true);
			String str_line;
			while ((str_line = buffer.readLine())!=null){
				fw.append(str_line);
				fw.append("\n");
			}

			fw.flush();
			fw.close();

		} catch (IOException e) {
			Log.e(TAG, "createFileFromAssets: "+e.toString());
			e.printStackTrace();
		} finally {
			if(buffer!=null){
				try {
					buffer.close();
				} catch (IOException e) {
					Log.e(TAG, "createFileFromAssets: "+e.toString());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * @return External storage path for application storage
	 */
	File storageLocation() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 *
	 * @return Dralerio folder in android/Data/app_Dralerio
	 */
	public String getFolderAC(){
		ContextWrapper contextWrapper = new ContextWrapper(context);
		File directory = contextWrapper.getDir("Dralerio", Context.MODE_PRIVATE);
		return directory.getAbsolutePath();
	}

	/**
	 * @return Data folder for uuid
	 */
	public String getUUIDDir(){
		return getFolderAC()+FOLDER_UUID;
	}

	/**
	 * @return Data directory for uuid
	 */
	public String getDataDir(){
		return getUUIDDir()+"/Data";
	}

	/**
	 * @return Algorithm directory for uuid
	 */
	public String getAlgoDir(){return getUUIDDir()+"/algorithm";}

	/**
	 * @return Prediction directory for uuid
	 */
	public String getPredictionDir(){return getDataDir()+"/Identification";}

	/**
	 * @return Training directory for uuid
	 */
	public String getTrainingDir(){return getDataDir()+"/Training";}

	/**
	 * @return Rawsets folder for uuid
	 */
	public String getSessionLogDir(){return getDataDir()+"/Raw";}

	/**
	 * @return Exercise library folder
	 */
	public String getExerciseLibraryFolder(){
		return new ContextWrapper(context).getDir("Videos", Context.MODE_PRIVATE).getAbsolutePath();
	}

	/**
	 * @return resources folder
	 */
	public String getResourcesFolder(){
		return getFolderAC()+"/res";
	}

	/**
	 * @return Data folder for uuid
	 */
	public File getDataFolder(){
		File file= new File(getDataDir());
		file.mkdirs();
		return file;
	}

	/**
	 * @return UUID folder for uuid
	 */
	public File getUUIDFolder(){
		File file= new File(getUUIDDir());
		file.mkdirs();
		return file;
	}

	public File getAlgoFolder(){
		File file= new File(getAlgoDir());
		file.mkdirs();
		return file;
	}

	/**
	 * @param file name for the data

	 * @return rawDataFile in the data folder
	 */
	public File getRawDataFile(String file){
		return new File(getDataDir()+"/"+file+".csv");
	}

	/**
	 * @return DralerioExList.json file present in the Dralerio folder
	 */
	public File getExList(){return new File(getFolderAC()+"/DralerioExList.json");}

	/**
	 * @return features.csv file present in the uuid folder
	 */
	public File getFeaturesFile(){return new File(getUUIDDir()+"/features"+".csv");}

	/**
	 * @return rtreeTrained.yml file present in the uuid folder
	 */
	public File getYMLFile(){return new File(getUUIDDir()+"/rtreeTrained.yml");}

	/**
	 * @return session_log.csv file present in the uuid folder.
	 */
	public File getSessionLog(){
	    return new File(getUUIDDir()+"/session_log"+".csv");
    }

    /**
     * @return the named .csv file present in the session log folder.
     */
    public File getSessionLog(String file){return new File(getSessionLogDir()+"/"+file+".csv");}

    /**
     * @return hrFile.csv present in the uuid folder.
     */
    public File getHeartRateFile(){
	    return new File(getUUIDDir()+"/hrFile"+".csv");
    }

	/**
	 *
	 * @param uuidStr - name of the zip file
	 * @return file object to be used for zipping it up
	 */
	public File getZipFile(String uuidStr){
		return new File(getFolderAC()+"/"+uuidStr+".zip");
	}

	/**
	 *
	 * @param useDataDir - true for logs.csv in the data folder, false for the replogs logs.txt
	 * @return File for storing data logs
	 */
	public File getLogsFile(boolean useDataDir){
		if(useDataDir)
			return new File(getDataDir()+"/logs.csv");
		else
			return new File("/sdcard/algorithm/replogs/logs.txt");
	}

	/**
	 * @param exId	- id for the exercisetype for exercise library
	 * @return matched exercise video file for exercise library.
	 */
	public File getExerciseVideoFile(String exId){
		return new File(getExerciseLibraryFolder()+"/"+exId+".mp4");
	}

	/**
	 * @param exId - id for the exercisetype for exercise library
	 * @return status if video exists or not.
	 */
	public boolean exerciseVideoExits(String exId){
		return getExerciseVideoFile(exId).exists();
	}

	/**
	 * Returns us the file to store impulse data for each exercise
	 * @return impulse_acc_data.csv in the Dralerio folder
	 */
	public File getImpulseRawFile(){
		return new File(getFolderAC(),"/impulse_acc_data"+".csv");
	}

//returns file contents, or null if the file is missing or unreadable
	 public String readFile(final File file) {
		if(file.exists()){
			StringBuilder text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				return text.toString();

			}
			catch (Exception e){
				Log.e(TAG, "readFile: "+e.toString());
				e.printStackTrace();
				return null;
			}
		}
		else{
			Log.e(TAG, file.getName()+" readFile: File does not exist");
			return null;
		}
	}

	public File getPngImage(String imgName){
		return new File(getResourcesFolder()+"/"+imgName+".png");
	}

	public File getJpgImage(String imgName){
		return new File(getResourcesFolder()+"/"+imgName+".jpg");
	}
}
