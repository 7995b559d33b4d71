package webinar.single;

import garvidor.companyapp.training.Component.Act_Simple;

/**
 * A webinar's page, opened after its payment with the webinar's "product_uuid".
 */
public class WebinarSingleActivity extends Act_Simple {
}
