/*
 * Hosts the painting screen for the number picked in PaintListABSC. It sets the number's two
 * backgrounds from that class's static fields, places a DrawView over them, and sends every
 * toolbar button through onClick to a DrawView mode change, the colour dialog, audio, or saving.
 * Saving takes a snapshot of the layout into mBitmap on the UI thread. run() then writes the file
 * on a worker thread and signals handler, which either records the file name or shares the file
 * and deletes the internal copy. mIsSave and mFileName carry that choice and the file name between
 * the two threads.
 */
package mobileApps.apps.english.numbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import yuku.ambilwarna.AmbilWarnaDialog;

public class PaintABC extends Activity implements Runnable, View.OnClickListener {
	private DrawView drawView;
	Bitmap mBitmap;

	private ImageButton mColorsMenuImageButton, mBrush1ImageButton,
			mBrush2ImageButton, mBrush3ImageButton, mBrush4ImageButton,
			mEraserImageButton, mEraseAllImageButton, mColourPickerImageButton,
			mSaveImageButton, mShareImageButton, mOpenFolderImageButton,
			mPlayImageButton;
	private LinearLayout mLinearLayout;
	private ImageView mImageLinearLayout;
	private static final String TAG = "FingerPaint";

	private AdView myAdView;
	MediaPlayer mediaPlayer;
	RelativeLayout mHomeRelativeLayout;
	private boolean mIsSave = true;
    private int mColor;
	private ProgressDialog mProgressDialog;
	String mFileName;
	final Handler updateHandler = new Handler();

	/**
	 * Indexed by PaintListABSC.sNumberIndex, so this order must match the grid's ten entries.
	 */
	private Integer[] mAudioNumbers = { R.raw.one, R.raw.two, R.raw.three,
			R.raw.four, R.raw.five, R.raw.sex, R.raw.seven, R.raw.eight,
			R.raw.nigne, R.raw.ten };

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paint_image);

		// Create the adView
		myAdView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");

		// Lookup the footer LinearLayout
		LinearLayout rootView = (LinearLayout) findViewById(R.id.footer);

		// Add the adView to it
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Index 0 puts the banner first in the footer, ahead of any views the layout already
		// places there.
		rootView.addView(myAdView, 0, layoutParams);

		// Initiate a request to load it with an ad
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		myAdView.loadAd(re);

		mHomeRelativeLayout = (RelativeLayout) findViewById(R.id.mPaintImage_ImageRelativeLayout);
		mLinearLayout = (LinearLayout) findViewById(R.id.mPaintImage_ImagelinearLayout);
		mImageLinearLayout = (ImageView) findViewById(R.id.mPaintImage_ImageViewlinearLayout);

		mColorsMenuImageButton = (ImageButton) findViewById(R.id.mPaint_ColorsMenuImageButton);
		mBrush1ImageButton = (ImageButton) findViewById(R.id.mPaint_Paintbrush1ImageButton);
		mBrush2ImageButton = (ImageButton) findViewById(R.id.mPaint_Paintbrush2ImageButton);
		mBrush3ImageButton = (ImageButton) findViewById(R.id.mPaint_Paintbrush3ImageButton);
		mBrush4ImageButton = (ImageButton) findViewById(R.id.mPaint_Paintbrush4ImageButton);
		mEraserImageButton = (ImageButton) findViewById(R.id.mPaint_EraserImageButton);
		mEraseAllImageButton = (ImageButton) findViewById(R.id.mPaint_EraseAllImageButton);
		mColourPickerImageButton = (ImageButton) findViewById(R.id.mPaint_ColourPickerImageButton);
		mSaveImageButton = (ImageButton) findViewById(R.id.mPaint_SaveImageButton);
		mShareImageButton = (ImageButton) findViewById(R.id.mPaint_ShareImageButton);
		mOpenFolderImageButton = (ImageButton) findViewById(R.id.mPaint_OpenSavedFolderImageButton);
		mPlayImageButton = (ImageButton) findViewById(R.id.mPaint_PlayImageButton);

		mColorsMenuImageButton.setOnClickListener(this);
		mBrush1ImageButton.setOnClickListener(this);
		mBrush2ImageButton.setOnClickListener(this);
		mBrush3ImageButton.setOnClickListener(this);
		mBrush4ImageButton.setOnClickListener(this);
		mEraserImageButton.setOnClickListener(this);
		mEraseAllImageButton.setOnClickListener(this);
		mColourPickerImageButton.setOnClickListener(this);
		mSaveImageButton.setOnClickListener(this);
		mShareImageButton.setOnClickListener(this);
		mOpenFolderImageButton.setOnClickListener(this);
		mPlayImageButton.setOnClickListener(this);

		// These ids are written only by the grid click in PaintListABSC, just before it starts
		// this activity.
		mLinearLayout.setBackgroundResource(PaintListABSC.sImageId);
		mImageLinearLayout.setBackgroundResource(PaintListABSC.sImageTId);
		drawView = new DrawView(this);
		mLinearLayout.addView(drawView);
		drawView.requestFocus();

		// Starts in paint mode. changeColour(5) stores palette index 5, which onTouch resolves to
		// Color.RED.
		drawView.isClear = false;
		drawView.changeColour(5);
	}

	@Override
	public void onClick(View v) {
		if (v == mColorsMenuImageButton) {
			drawView.isClear = false;
			colorpicker();
		} else if (v == mBrush1ImageButton) {
			// Only changes the width given to points created after this call.
			drawView.changeWidth(3);
		} else if (v == mBrush2ImageButton) {
			drawView.changeWidth(10);
		} else if (v == mBrush3ImageButton) {
			drawView.changeWidth(15);
		} else if (v == mBrush4ImageButton) {
			drawView.changeWidth(20);

		} else if (v == mEraserImageButton) {
			// Eraser mode: isClear makes onTouch delete nearby points instead of adding new ones,
			// and colour 0 maps back to white.
			drawView.isClear = true;
			drawView.changeColour(0);

		} else if (v == mEraseAllImageButton) {
			drawView.clearPoints();

		} else if (v == mColourPickerImageButton) {
			drawView.isClear = false;
			// Picker mode lasts until a touch lands near a stored point, whose colour then becomes
			// the brush colour.
			drawView.setColourPicker();
		}

		else if (v == mSaveImageButton) {
			// handler reads mIsSave later on the UI thread to choose between recording the file
			// and sharing it.
			mIsSave = true;
			saveImages();
		} else if (v == mShareImageButton) {
			mIsSave = false;
			saveImages();
		} else if (v == mOpenFolderImageButton) {
			Intent mIntent = new Intent(PaintABC.this,
					SavedPaintImages.class);
			startActivityForResult(mIntent, 0);
		} else if (v == mPlayImageButton) {
			// A new MediaPlayer is created on every press, using the clip for the number chosen in
			// the grid.
			mediaPlayer = MediaPlayer.create(PaintABC.this,
					mAudioNumbers[PaintListABSC.sNumberIndex]);
			StartAudio();
		}

	}

	private void StartAudio() {
		try {

			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The handler is created on the UI thread along with the activity, so handleMessage runs there
	 * even though run() sends from a worker thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// The worker sends its message only after SavePhotos has returned, so the file work is
			// finished before the dialog closes.
			mProgressDialog.dismiss();
			if (mIsSave)
				SaveImageNameToFile();
			else {
				shareImage();
				// Only the internal copy under getFilesDir is deleted. The share reads the
				// external copy that BackupFile made.
				DeleteFile(mFileName);
			}
		}
	};

	private void shareImage() {
		try {
			// This must match the path BackupFile writes to, because the share reads that copy.
			String outFileName = Environment.getExternalStorageDirectory()
					+ "/Numbers/" + mFileName;

			File myFile = new File(outFileName);

			MimeTypeMap mime = MimeTypeMap.getSingleton();
			// Takes the text after the last dot: "x.png" gives "png", which MimeTypeMap maps to
			// image/png.
			String ext = myFile.getName().substring(
					myFile.getName().lastIndexOf(".") + 1);
			String type = mime.getMimeTypeFromExtension(ext);

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType(type);
			sharingIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(myFile));
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
		} catch (Exception e) {

		}
	}

	private void Alert(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		alertDialog.setTitle("");
		alertDialog.setMessage(message);
		// The button's listener is empty, so pressing it just closes the dialog.
		alertDialog.setButton("موافق",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		alertDialog.show();

	}

	private boolean SavePhotos(Bitmap bitmap) {

		boolean TrueOrFalse = true;

		try {

			if (bitmap != null) {
				// The millisecond timestamp becomes the one name used by the internal file, the
				// external copy and the name list.
				mFileName = (System.currentTimeMillis() + ".png");
				FileOutputStream out = new FileOutputStream(getFilesDir()
						.getAbsolutePath() + "/" + mFileName);

				// PNG is lossless, so the quality value 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();

				TrueOrFalse = true;

				// Copies the file just written to external storage. BackupFile catches its own
				// exceptions, so they never make this method return false.
				BackupFile();
			}

		} catch (Exception e) {
			TrueOrFalse = false;
		}

		return TrueOrFalse;
	}

	public void BackupFile() throws IOException {
		try {
			File file;
			boolean success = true;
			boolean exists = (new File(Environment
					.getExternalStorageDirectory() + "/Numbers")).exists();

			if (!exists) {
				file = new File(Environment.getExternalStorageDirectory()
						+ "/Numbers");

				// If mkdir fails, success stays false and the copy is skipped.
				success = file.mkdir();
			} else {
				file = new File(Environment.getExternalStorageDirectory()
						+ "/Numbers");
			}

			if (success) {
				String PathImage = getFilesDir().getAbsolutePath()
						+ "/" + mFileName;
				File ImageFile = new File(PathImage);
				FileInputStream fis = new FileInputStream(ImageFile);

				String outFileName = Environment.getExternalStorageDirectory()
						+ "/Numbers/" + mFileName;

				// Open the backup file as the output stream
				OutputStream output = new FileOutputStream(outFileName);

				// Transfer bytes from the input file to the output file
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at end of file, which ends the loop. Each pass writes only the
				// bytes actually read.
				while ((length = fis.read(buffer)) > 0) {

					output.write(buffer, 0, length);
				}

				// Close the streams
				output.flush();
				output.close();
				fis.close();
			}

		} catch (Exception e) {
			e.getMessage();
		}
	}

	private boolean IsFileExist(String Filename) {
		FileInputStream fis = null;
		boolean FileExist = false;

		try {
			fis = openFileInput(Filename);
			// A file where available() returns 0 is reported as absent, so DeleteFile leaves empty
			// files in place.
			int count = fis.available();

			if (count != 0)
				FileExist = true;
			fis.close();

		} catch (FileNotFoundException e) {
			FileExist = false;
		} catch (IOException e) {
			FileExist = false;
		}

		return FileExist;
	}

	private void DeleteFile(String FileName) {
		try {

			if (IsFileExist(FileName)) {
				File dir = getFilesDir();
				File file = new File(dir, FileName);
				file.delete();
			}

		} catch (Exception e) {

		}
	}

	private boolean SaveImageNameToFile() {
		boolean TrueOrFalse = false;
		FileOutputStream fos = null;

		try {
			// MODE_APPEND keeps earlier names. Each save adds one name followed by CRLF, so the
			// file holds one name per line.
			fos = openFileOutput("filesNames", Context.MODE_APPEND);
			fos.write(mFileName.getBytes());
			fos.write("\r\n".getBytes());
			TrueOrFalse = true;

		} catch (Exception e) {
			TrueOrFalse = false;
		} finally {

			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					// A failed close also reports failure, even when both writes succeeded.
					TrueOrFalse = false;
				}
			}

		}

		return TrueOrFalse;
	}

    public void colorpicker() {
        // The dialog opens at Color.BLUE. onOk passes the chosen ARGB int to changeColour, where
        // opaque colours, being negative, are kept as raw colours; values 0 to 7 would be read as
        // palette indices.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.
                Toast.makeText(getBaseContext(), "Selected Color : " + color, Toast.LENGTH_LONG).show();
                mColor = color;
                drawView.changeColour(mColor);

            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });
        dialog.show();
    }

	void setCustomBackground (DrawView dview) {
		Intent chooseFile;
		Intent intent;
		chooseFile = new Intent();
		chooseFile.addCategory(Intent.CATEGORY_OPENABLE); 
		chooseFile.setType("image/*");
		chooseFile.setAction(Intent.ACTION_GET_CONTENT);
		intent = Intent.createChooser(chooseFile, "Select Picture");
		// Request code 1 sends the chosen image back through onActivityResult.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are not told apart, so any OK result, including one for code 0 from
		// SavedPaintImages, must carry a data Uri.
		if(resultCode == RESULT_OK) {
			Uri selectedImageUri = data.getData();
			String selPathGal = selectedImageUri.getPath();
			String str = getGalleryPath(selectedImageUri);
			if (str != null) {
				selPathGal = str;
				Log.d(TAG, selPathGal);
			} else {
				Log.d(TAG, selPathGal);
				// With no media-store path, the raw Uri path is cut to start at its last "//":
				// "/a//b/c.png" becomes "//b/c.png".
				if (selPathGal.contains("//")) {
					selPathGal = selPathGal.substring(selPathGal.lastIndexOf("//"));
				}
			}

			// Any non-empty path is decoded and set as the DrawView's own background, which is
			// drawn beneath its points.
			if (selPathGal.length() > 0) {
				Drawable d = Drawable.createFromPath(selPathGal);
				drawView.setBackgroundDrawable(d);
			}
		}
	}

	public String getGalleryPath(Uri uri){
		String retVal = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to this activity's lifecycle. Only the DATA column of the
		// first row is read, and it holds a file-system path.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			retVal = cursor.getString(column_index); 
		}
		return retVal;
	}

	@Override
	public void onDestroy() {
		// The ad view is released before the superclass tears down the activity.
		myAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Each of these three callbacks posts an empty Runnable to updateHandler, so calling them
	 * changes nothing on screen.
	 */
	public void noAdFound() {
		Runnable runnable = new Runnable() {
			public void run() {
			}
		};
		updateHandler.post(runnable);
	}

	public void bannerLoadSucceeded() {
		Runnable runnable = new Runnable() {
			public void run() {
			}
		};
		updateHandler.post(runnable);
	}

	public void adClicked() {
		Runnable runnable = new Runnable() {
			public void run() {
			}
		};
		updateHandler.post(runnable);
	}

	private void saveImages() {
		View v1 = findViewById(R.id.mPaintImage_ImageRelativeLayout);
		// The cache covers the whole relative layout, so the snapshot includes the number
		// backgrounds behind the painting.
		v1.setDrawingCacheEnabled(true);
		v1.buildDrawingCache(true);
		// createBitmap copies the cache, so the snapshot survives after caching is turned off.
		// mHomeRelativeLayout was looked up by the same id, so the next line turns off caching on
		// v1.
		mBitmap = Bitmap.createBitmap(v1.getDrawingCache());
		mHomeRelativeLayout.setDrawingCacheEnabled(false);

		// An indeterminate, non-cancelable dialog blocks the screen until handler dismisses it.
		mProgressDialog = ProgressDialog.show(this, "", "", true, false);
		Thread thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		// Runs on the worker thread. The empty message is sent whether or not saving succeeded.
		SavePhotos(mBitmap);
		handler.sendEmptyMessage(0);
	}

}
