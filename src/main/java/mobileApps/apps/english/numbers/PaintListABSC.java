/*
 * Shows the ten number images in a grid and opens PaintABC for the one tapped. The tap handler
 * records the grid position and the matching mImages and mTImages entries in public static fields.
 * PaintABC reads these in onCreate and when playing audio, so they must be written before it
 * starts. The three arrays are parallel by position.
 */
package mobileApps.apps.english.numbers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class PaintListABSC extends Activity {
    /**
     * These are static so PaintABC can read them without intent extras. They keep the last choice
     * until another tap overwrites them.
     */
    public static int sImageId, sImageTId, sNumberIndex;

    private Integer[] mNumbers = { R.drawable.one, R.drawable.two, R.drawable.three,
            R.drawable.four, R.drawable.five, R.drawable.sex, R.drawable.seven,
            R.drawable.eight, R.drawable.nighn, R.drawable.ten };
    private Integer[] mImages = { R.drawable.one1, R.drawable.two1, R.drawable.three1,
            R.drawable.four1, R.drawable.five1, R.drawable.sex1, R.drawable.seven1,
            R.drawable.eight1, R.drawable.nighn1, R.drawable.ten1 };
    private Integer[] mTImages = { R.drawable.one11, R.drawable.two11, R.drawable.three11,
            R.drawable.four11, R.drawable.five11, R.drawable.sex11, R.drawable.seven11,
            R.drawable.eight11, R.drawable.nighn11, R.drawable.ten11 };

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paint_list);

        GridView gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(new NumbersAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                // position runs from 0 to 9 and also serves as the index into PaintABC's ten audio
                // clips.
                sNumberIndex = position;
                sImageId = mImages[position];
                sImageTId = mTImages[position];
                startActivity(new Intent(PaintListABSC.this, PaintABC.class));
            }
        });
    }

    public class NumbersAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public NumbersAdapter(Context c) {
            mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            // The item count comes from mNumbers alone, so mImages and mTImages must hold at least
            // as many entries for every tap to index safely.
            return mNumbers.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused, and only its image and label are refreshed below.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.paint_list_item, null);
            }
            convertView.findViewById(R.id.grid_item_image)
                    .setBackgroundResource(mNumbers[position]);
            ((TextView) ((ViewGroup) convertView).getChildAt(1)).setText(String.valueOf(position + 1));
            return convertView;
        }
    }
}
