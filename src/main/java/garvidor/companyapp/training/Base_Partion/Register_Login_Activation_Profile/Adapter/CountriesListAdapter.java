/*
 * BaseAdapter over a fixed Country list for the login country picker. getView and getDropDownView
 * share row() and differ only in the platform layout. getPositionForDeviceCountry matches the
 * device's ISO code against the part of each value after the comma, and getCountryCode returns the
 * part before it. Both need every value to contain a comma.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;

/**
 * The countries of the login picker; each value is "<dial code>,<ISO code>", e.g. "98,IR".
 */
public class CountriesListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Country> countries;

    public CountriesListAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids because the list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as is, since only its text changes; the cast needs both
        // platform layouts to have a TextView as their root.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(countries.get(position).getName());
        return view;
    }

    /**
     * The position of the SIM's country, or of the locale's country without a SIM; -1 when it is
     * not in the list.
     */
    public int getPositionForDeviceCountry() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // SIM ISO codes are often lowercase (for example "ir"), so the comparison below ignores
        // case.
        String iso = tm == null ? null : tm.getSimCountryIso();
        // With no SIM country the locale's country is used; an empty locale country matches
        // nothing, and the result is -1.
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        for (int i = 0; i < countries.size(); i++) {
            // "98,IR" splits into "98" and "IR", and index 1 is compared; the first match wins.
            if (countries.get(i).getValue().split(",")[1].trim().equalsIgnoreCase(iso)) return i;
        }
        return -1;
    }

    public String getCountryCode(int position) {
        // "98,IR" gives "98", without a "+".
        return countries.get(position).getValue().split(",")[0].trim();
    }
}
