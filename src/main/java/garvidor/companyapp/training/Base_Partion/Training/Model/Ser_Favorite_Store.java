package garvidor.companyapp.training.Base_Partion.Training.Model;

/**
 * Gson model of the server's reply to a favourite or free-file request; the screens act on its
 * status code only.
 */
public class Ser_Favorite_Store {
}
