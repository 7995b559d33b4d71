package garvidor.companyapp.training.Component;

/**
 * Formats numbers for display: prices grouped by thousands, digits in Persian.
 */
public class Number_Formater_Aln {

    /**
     * "1250000" gives "1,250,000"; a value that is not a whole number is returned unchanged.
     */
    public static String GetMoneyFormat(String value) {
        if (value == null) return "";
        String digits = value.trim();
        // Surrounding spaces are dropped from formatted numbers but kept in values returned
        // unchanged.
        if (!digits.matches("-?\\d+")) return value;
        StringBuilder sb = new StringBuilder();
        int start = digits.startsWith("-") ? 1 : 0;
        for (int i = start; i < digits.length(); i++) {
            // A comma goes before each digit that has a multiple of three digits after it.
            // "1250000" gets one before the 2 and one before the third 0; "-1234" gives "-1,234".
            if (i > start && (digits.length() - i) % 3 == 0) sb.append(',');
            sb.append(digits.charAt(i));
        }
        return (start == 1 ? "-" : "") + sb;
    }

    public String replaceEngToArb(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            // '0' to '9' become the Persian digits U+06F0 to U+06F9, so '5' gives U+06F5; other
            // characters stay.
            sb.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return sb.toString();
    }
}
