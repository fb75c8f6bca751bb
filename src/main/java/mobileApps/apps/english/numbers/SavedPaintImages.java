/*
 * Shows the app's saved drawings as a grid of thumbnails above a banner ad, letting the user share
 * an image with a tap or delete it through a long-press menu. The list of image names comes from
 * the private file "filesNames". That list backs the adapter's count, the thumbnails it draws, the
 * share path and the delete step. Deleting rewrites "filesNames" from the list in memory, so the
 * file and the grid stay in step. Thumbnails are decoded from app-private storage, while sharing
 * builds a path under the external storage "Numbers" folder.
 */
package mobileApps.apps.english.numbers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SavedPaintImages extends Activity {

	GridView gridView;
	private List<String> mFilesNamesList;
	private ImageSavedAdapter mImageSavedAdapter;
	private AdView myAdView;
	/**
	 * Static, so the value is shared by every instance of this activity.
	 */
	public static int sPosition = 0;
	public static Integer mImageId = 0;
	/**
	 * Created on the main thread, so runnables posted to it run on the UI thread.
	 */
	final Handler updateHandler = new Handler();
	/**
	 * Grid position of the item last long-pressed; set when the context menu opens and read when
	 * an entry is chosen.
	 */
	int mSelectedItem = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.saved_image);
		gridView = (GridView) findViewById(R.id.mSavedImages_gridView);

	    myAdView= new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    LinearLayout rootView = (LinearLayout)findViewById(R.id.footer);	
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);							
		// Inserted at index 0, so the banner sits ahead of anything else in the footer.
		rootView.addView(myAdView, 0, layoutParams);      
	    AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);  
		myAdView.loadAd(re); 
		
		registerForContextMenu(gridView);
		
		// Fills mFilesNamesList only if "filesNames" exists and is not empty; otherwise the list
		// stays null.
		ReadImagesNames();
		mImageSavedAdapter = new ImageSavedAdapter(this);

		// With no saved names, no adapter or click listener is attached, so the grid stays empty
		// and tapping does nothing.
		if (mFilesNamesList != null && mFilesNamesList.size() != 0) {
			gridView.setAdapter(mImageSavedAdapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					shareImage(position);
				}
			});
		}
	}
	
	@Override  
	public void onCreateContextMenu(ContextMenu menu, View v,  
	                                ContextMenu.ContextMenuInfo menuInfo) {  
	  super.onCreateContextMenu(menu, v, menuInfo);  
	  
	  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	  mSelectedItem = info.position;
	  	  
	  menu.setHeaderTitle("");  
	  
	  // The item's title text is what onContextItemSelected matches on, so the two strings must
	  // agree.
	  menu.add(0, v.getId(), 0, "Delete");
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		if(item.getTitle()=="Delete"){
			
			DeleteFile(mFilesNamesList.get(mSelectedItem));
			// The names file is removed first because SaveImagesNamesToFile opens it in append
			// mode; keeping it would add the remaining names after the old ones. With [a, b, c]
			// and b deleted, the new file holds only "a" and "c".
			DeleteFile("filesNames");
			mFilesNamesList.remove(mSelectedItem);
			SaveImagesNamesToFile();
			
			mImageSavedAdapter.notifyDataSetChanged();
		}
		

	  return true;
	} 
	
	private void shareImage(int position){
		try {
			// Builds the path from the external storage root plus "Numbers", not from the private
			// directory that the thumbnails are read from.
			String outFileName = Environment.getExternalStorageDirectory() + "/" + "Numbers" + "/" + mFilesNamesList.get(position);
			
			File myFile = new File(outFileName);
		    MimeTypeMap mime = MimeTypeMap.getSingleton();  
		    // Takes the text after the last dot, so "pic.png" gives "png" and a MIME type of
		    // "image/png". A name with no dot gives index -1 + 1 = 0, so the whole name is used as
		    // the extension.
		    String ext = myFile.getName().substring(myFile.getName().lastIndexOf(".") + 1);  
		    String type = mime.getMimeTypeFromExtension(ext);  
		    
		    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType(type); 
		    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myFile));
		    startActivity(Intent.createChooser(sharingIntent, "Share using"));

		}
		catch (Exception e) { }
	}
	
	
	@Override
	public void onDestroy() {
		// Releases the ad view before the activity is torn down.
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
	
	//Ad event callbacks, currently without any effect
	public void noAdFound() {
		
		updateHandler.post(new Runnable() {
			public void run() {
			}
		}) ;	
	}

	public void bannerLoadSucceeded() {
		
		updateHandler.post(new Runnable() {
			public void run() {
			}
		}) ;
	}

	public void adClicked() {
		
		updateHandler.post(new Runnable() {
			
			public void run() {
			}
		}) ;	
	}
	
	private boolean ReadImagesNames() {	
		 boolean result = false; 	
		 BufferedReader bufferedReader = null;
		 	
		 // IsFileExist is false for a missing file and also for an empty one, so an empty names
		 // file leaves the list null, as if there were none.
		 if( IsFileExist("filesNames") ) {
			 
			 mFilesNamesList = new ArrayList<String>();
			 
		    try {		    			   
		
				FileInputStream fileInputStream = openFileInput("filesNames");
	            
	            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
	            String line;
	            
	            while ( ((line = bufferedReader.readLine()) != null)) {
	            	
	            	// Blank lines, such as those left by the "\r\n" separators, are skipped so
	            	// they never become grid entries.
	            	if(line.equalsIgnoreCase("")){} 
	            	else {
	            		mFilesNamesList.add(line);
	            	}                   
                   // Reading stops as soon as the reader reports no buffered data, as well as at
                   // end of stream.
                   if (!bufferedReader.ready()) {
                       break;
                   }
	            }
	            	            
	            result = true;
		    }
		    catch(Exception e) {	
		    	
		    }
		    finally {
		    	try {
		    		bufferedReader.close();
		    	}
		        catch (IOException e) {
		        	result = false;
		        }                
			}
		 }
		    
		 return result;	    
	}
	
 /**
  * Opens the name in app-private storage; it returns true only when the file opens and reports a
  * non-zero available() count, and it swallows every I/O failure as false.
  */
 private boolean IsFileExist(String fileName) {
		
		boolean result = false;
		FileInputStream fileInputStream = null;
		
		try {
        	fileInputStream = openFileInput(fileName);
        
        	if( fileInputStream.available()!=0 ) {
        		result = true;
        	}        	
        	fileInputStream.close();
        }
        catch (FileNotFoundException e) {

        }
        catch (IOException e) { }
        
        return result;
		
	}
 
 private boolean SaveImagesNamesToFile() {	
		
		FileOutputStream fileOutputStream = null;
        
        try {        	     		
        		        		
        	// Each name is written by its own open, write, close in append mode, ending in "\r\n"
        	// so ReadImagesNames reads one name per line. An empty list writes nothing, creates no
        	// file and still returns true.
        	for(int i=0; i<mFilesNamesList.size(); i++) {
        		   
        		fileOutputStream = openFileOutput("filesNames", Context.MODE_APPEND);
        		fileOutputStream.write(mFilesNamesList.get(i).getBytes());          
        		fileOutputStream.write("\r\n".getBytes());            		
        		fileOutputStream.close();
			}
        	
     	    return true;
        }
		catch (Exception e) { }		
		finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					return false;					
				}			
			}
		}
        
        return false;    
	}
 
		/**
		 * Resolves the name against the private files directory and deletes it only if IsFileExist
		 * finds it non-empty; any failure is ignored.
		 */
		private void DeleteFile(String fileName) {
			try {
				if( ( IsFileExist(fileName) ) ) {
				  File dir = getFilesDir();
				  File file = new File(dir, fileName);
				  file.delete();
			    }
			} catch(Exception e) {
				
			}
		}
	 
	 /**
	  * Returns the private file as a BitmapDrawable, or null when the file is missing, empty or
	  * cannot be decoded.
	  */
	 private BitmapDrawable getImage(String fileName) {		
			BitmapDrawable result = null;
			   
			try {

				if( ( IsFileExist(fileName) ) ) {
				    File filePath = this.getFileStreamPath(fileName);
				    
				    Drawable d = Drawable.createFromPath(filePath.getPath());
				   
				    Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
				    result = new BitmapDrawable(bitmap);
				}
				else {			
					result = null;		
				}
				
			} catch(Exception e) {
				
			}			
			
			return result;
		}

	 /**
	  * Reads mFilesNamesList from the enclosing activity directly, so it must be non-null before
	  * the adapter is queried.
	  */
	 public class ImageSavedAdapter extends BaseAdapter {
			private Context mContext;	
			LayoutInflater mInflater;
			
				public ImageSavedAdapter(Context c) {
					mContext = c;
					mInflater = ( LayoutInflater ) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				}
		
		
				public int getCount() {		
					return mFilesNamesList.size();
				}
		
				public Object getItem(int position) {		
					return null;
				}
		
				public long getItemId(int position) {
					return 0;
				}
		
				public View getView(int position, View convertView, ViewGroup parent) {
					
					
					// New rows are inflated once and get a ViewHolder in their tag; recycled rows
					// reuse that holder.
					if (convertView==null) {
						convertView=mInflater.inflate(R.layout.paint_list_item, null);
						ViewHolder viewHolder=new ViewHolder(convertView);					
						 convertView.setTag(viewHolder);							
					}
					
					ViewHolder viewHolder=(ViewHolder)convertView.getTag();		
					ImageView imageView = viewHolder.getImageView();	
		
					if( (IsFileExist(mFilesNamesList.get(position)))  )  {
						File filePath = getFileStreamPath(mFilesNamesList.get(position));		   
					    imageView.setBackgroundDrawable(new BitmapDrawable(decodeFile(filePath)));
					}	
				
			   
					return convertView;
				}
				
				/**
				 * Decodes in two passes: the first reads only the size, the second decodes at a
				 * reduced power-of-two sample. For an 800x600 image the scale goes 1 to 2 (400,
				 * 300), then 4 (200, 150), and stops at (100, 75), giving a 200x150 bitmap.
				 * Returns null if reading fails.
				 */
				private Bitmap decodeFile(File f){
					Bitmap b = null;
			        //Decode image size
			        try {
			        	BitmapFactory.Options o = new BitmapFactory.Options();
				        o.inJustDecodeBounds = true;

				        FileInputStream fis = new FileInputStream(f);
				        BitmapFactory.decodeStream(fis, null, o);
				        fis.close();

				        int scale = 1;
				        while ((o.outWidth / scale / 2 >= 100) && (o.outHeight / scale / 2 >= 100)) {
				               scale *= 2;
				        }
				       //Decode with inSampleSize
				        BitmapFactory.Options o2 = new BitmapFactory.Options();
				        o2.inSampleSize = scale;
				        fis = new FileInputStream(f);
				        b = BitmapFactory.decodeStream(fis, null, o2);
				        fis.close();
			        } catch (IOException e) {
			        	
			        }  
			        
				return b;
			    }	
		
				
				public class ViewHolder {
					private View mRow;
					private ImageView mImageView=null;
					
					public ViewHolder(View row) {
						mRow=row;
					}
					
					public ImageView getImageView() {
						// The ImageView is looked up on first use and cached, so later calls on a
						// recycled row skip findViewById.
						if (mImageView==null) {
							mImageView=(ImageView)mRow.findViewById(R.id.grid_item_image);
						}
						
						return(mImageView);
					}
				}   
	 }
}
