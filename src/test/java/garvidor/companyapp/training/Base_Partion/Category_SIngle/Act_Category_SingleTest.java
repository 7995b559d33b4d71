package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_Category_SingleTest {

    @Test
    public void showsTitleAndExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Category_Single.class);
        intent.putExtra("title", "Law");
        intent.putExtra("product_uuid", "u-1");
        Act_Category_Single activity = Robolectric.buildActivity(Act_Category_Single.class, intent).setup().get();
        assertEquals("دسته بندی\n\nproduct_uuid: u-1\ntitle: Law",
                ((TextView) activity.findViewById(R.id.tvSimple)).getText().toString());
    }
}
