/*
 * Lets the user choose the lock screen background: either the launcher's background, or a picked
 * image cropped to the screen size and stored in app-private storage. onCreate wires two clickable
 * rows to listener classes. The custom path returns through onActivityResult twice. First the
 * picked image arrives and is sent to a crop activity that writes into a cache file. Then the crop
 * result arrives, and that file is copied into the files directory before the background type is
 * saved. cropImageFile is the state shared by the two calls, so a crop result must follow a pick
 * handled by this same instance.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ChangeBackgroundActivity extends Activity {

	private ViewGroup launcherLayout;
	private ViewGroup customLayout;

	/**
	 * Package-private so the click listeners can store the background type through it.
	 */
	LockSettings lockHelper;
	
	/**
	 * Cache-directory target of the crop: set when the pick result arrives, then read and deleted
	 * when the crop result arrives.
	 */
	private File cropImageFile;
	
    /**
     * Copies the whole file through channels. A missing source or an I/O error ends the copy
     * and returns false.
     */
    private static boolean copyFile(String inputPath, String outputPath) {

        FileInputStream in = null;
        FileOutputStream out = null;
 
        try {
     
            in = new FileInputStream(inputPath);        
            out = new FileOutputStream(outputPath);
     
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
                        
            // Copies from offset 0 through inChannel.size() bytes into the output channel in a
            // single call.
            inChannel.transferTo(0, inChannel.size(), outChannel);	            
     
            outChannel.close();
            inChannel.close();
            out.close();
            in.close();            
            return true;
        }
        catch(FileNotFoundException fnfe1){
        }
        catch  (IOException ioe) {
        }         
        // Reached only after one of the two catch blocks above.
        return false;
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	super.onActivityResult(requestCode, resultCode, data);
    	
    	if(requestCode == LockCommands.REQUEST_PICK_IMAGE){
    		
    		// A cancelled pick or a missing result intent ends the flow without starting the crop.
    		if (resultCode != Activity.RESULT_OK || data == null)
    			return;
    		
    		Uri selectedImageUri = data.getData();
    		// Crop size and aspect ratio both come from the display's pixel size, so on a
    		// 1080x1920 display the frame is locked to 1080:1920 and the output is scaled to
    		// exactly 1080x1920.
    		int width = getWindowManager().getDefaultDisplay().getWidth();
    		int height = getWindowManager().getDefaultDisplay().getHeight();

    		cropImageFile = new File(this.getExternalCacheDir() + "/cropImage.png");
    		
    		// The extras below are keys of the com.android.camera.action.CROP intent, read by
    		// whichever activity handles it.
    		Intent intent = new Intent("com.android.camera.action.CROP");
    		intent.setData(selectedImageUri);
    		
    		intent.putExtra("outputX", width);
    		intent.putExtra("outputY", height);
    		intent.putExtra("aspectX", width);
    		intent.putExtra("aspectY", height);
    		intent.putExtra("scale", true);
    		intent.putExtra("noFaceDetection", true);
    		intent.putExtra("outputFormat", "PNG");

            // The crop activity writes its PNG into cropImageFile instead of returning the image
            // in the result intent.
            intent.putExtra("output", Uri.fromFile(cropImageFile));
            
    		startActivityForResult(intent, LockCommands.REQUEST_CROP_IMAGE);
    		
    	} else if(requestCode == LockCommands.REQUEST_CROP_IMAGE){
    		
    		// There is no null check on data here, because the image is read from cropImageFile
    		// and not from the result intent.
    		if (resultCode != Activity.RESULT_OK)
    			return;

    		String inputPath = cropImageFile.getAbsolutePath();
    		// The file name is fixed in the app's private files directory, so each new custom
    		// image overwrites the previous one.
    		String outputPath = this.getFilesDir() + "/CustomBackground.png";
  	        	        
    		boolean copied = copyFile(inputPath, outputPath);
    		
    		// The cache copy is deleted only after copying. The type switches to custom only
    		// once the image is in place.
    		cropImageFile.delete();
    		// 1: custom background
    		if (copied) lockHelper.setBackgroundType(1);
    		// finish runs whether or not the copy succeeded; on failure the stored background type
    		// stays as it was.
    		finish();
    	}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_change_background);
		
		// Setup layouts.
		launcherLayout = (ViewGroup) findViewById(R.id.launcherLayout);
		customLayout = (ViewGroup) findViewById(R.id.customLayout);
		
		lockHelper = new LockSettings(this);
				
		// Setup listeners.
		launcherLayout.setOnClickListener(new DefaultBackgroundClickListener(this));
		customLayout.setOnClickListener(new CustomBackgroundClickListener(this));
	}
}
