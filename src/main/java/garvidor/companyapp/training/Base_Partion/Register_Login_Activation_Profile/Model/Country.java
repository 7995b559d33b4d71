package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * One country of the picker: value is the CountryCodes entry "<dial code>,<ISO code>", name the
 * country's display name.
 */
public class Country {
    /**
     * Must contain a comma, because CountriesListAdapter splits this value on it.
     */
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
