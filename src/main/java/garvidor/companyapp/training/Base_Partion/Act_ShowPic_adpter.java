/*
 * Builds a ViewPager in code and makes it the whole screen. Its adapter creates one Glide-loaded
 * ImageView per entry of img_url on demand and removes it when the pager drops it; the pager then
 * jumps to img_position.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import garvidor.companyapp.training.R;

/**
 * Pages through the pictures it is handed ("img_url": URLs or downloaded files' paths), from the
 * one at "img_position" on.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> img_url = getIntent().getStringArrayListExtra("img_url");
        pager = new ViewPager(this);
        // The pager needs an id so Android can save and restore its state, including the current
        // page, when the activity is recreated.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing img_url extra gives an empty pager instead of a crash in the other
                // callbacks.
                return img_url == null ? 0 : img_url.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check matches a page to its view.
                return view == object;
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Act_ShowPic_adpter.this);
                Glide.with(image).load(img_url.get(position)).placeholder(R.drawable.ic_placholder_large)
                        .error(R.drawable.ic_placholder_large).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Called for pages that move beyond the pager's offscreen limit; removing the view
                // frees it, and instantiateItem builds a new one if the page comes back.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so there are pages to move to. The pager clamps an out-of-range
        // index: for example, 7 with three images shows the last image.
        pager.setCurrentItem(getIntent().getIntExtra("img_position", 0));
    }
}
