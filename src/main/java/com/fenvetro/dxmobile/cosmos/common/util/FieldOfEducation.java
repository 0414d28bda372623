/*
 * Defines three fixed tables from MarketsEducationFieldEnum to string resource ids, each paired
 * with a read-only list of its keys in insertion order, all set up once in the static initializer.
 * The first table lists twenty-two single fields of study ending with OTHER. The 2017 table uses
 * five broader grouped fields, also ending with OTHER, and the CFD table has the same four grouped
 * fields without OTHER. OTHER maps to the same id in both tables that hold it, and the grouped
 * fields share their ids between the 2017 and CFD tables.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FieldOfEducation {
    public final static Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION;
    public final static List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST;

    public final static Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION_2017;
    public final static List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST_2017;

    public final static Map<MarketsEducationFieldEnum, Integer> FIELD_OF_EDUCATION_CFD;
    public final static List<MarketsEducationFieldEnum> FIELD_OF_EDUCATION_LIST_CFD;

    static {
        // OTHER is inserted last, after SOCIAL_SCIENCES, so it ends FIELD_OF_EDUCATION_LIST even
        // though it breaks the alphabetical order of the other entries.
        Map<MarketsEducationFieldEnum, Integer> fieldOfEducation = new LinkedHashMap<>();
        fieldOfEducation.put(MarketsEducationFieldEnum.ACCOUNTING, R.string.Qu);
        fieldOfEducation.put(MarketsEducationFieldEnum.AGRICULTURE, R.string.Su);
        fieldOfEducation.put(MarketsEducationFieldEnum.ARCHITECTURE, R.string.Tu);
        fieldOfEducation.put(MarketsEducationFieldEnum.BANKING, R.string.Vu);
        fieldOfEducation.put(MarketsEducationFieldEnum.BUSINESS_ADMINISTRATION, R.string.Wu);
        fieldOfEducation.put(MarketsEducationFieldEnum.ECONOMICS, R.string.Yu);
        fieldOfEducation.put(MarketsEducationFieldEnum.ENGINEERING, R.string.Zu);
        fieldOfEducation.put(MarketsEducationFieldEnum.FINANCE, R.string.av);
        fieldOfEducation.put(MarketsEducationFieldEnum.HOSPITALITY_TOURISM, R.string.bv);
        fieldOfEducation.put(MarketsEducationFieldEnum.HUMAN_RESOURCE, R.string.cv);
        fieldOfEducation.put(MarketsEducationFieldEnum.IT_COMPUTER_SCIENCE, R.string.dv);
        fieldOfEducation.put(MarketsEducationFieldEnum.LAW, R.string.ev);
        fieldOfEducation.put(MarketsEducationFieldEnum.LINGUISTICS, R.string.fv);
        fieldOfEducation.put(MarketsEducationFieldEnum.LOGISTICS, R.string.gv);
        fieldOfEducation.put(MarketsEducationFieldEnum.MATHEMATICS, R.string.hv);
        fieldOfEducation.put(MarketsEducationFieldEnum.MEDIA, R.string.iv);
        fieldOfEducation.put(MarketsEducationFieldEnum.MEDICINE, R.string.jv);
        fieldOfEducation.put(MarketsEducationFieldEnum.NATURAL_SCIENCES, R.string.lv);
        fieldOfEducation.put(MarketsEducationFieldEnum.PHARMACEUTICALS, R.string.nv);
        fieldOfEducation.put(MarketsEducationFieldEnum.PSYCHOLOGY, R.string.ov);
        fieldOfEducation.put(MarketsEducationFieldEnum.SOCIAL_SCIENCES, R.string.pv);
        fieldOfEducation.put(MarketsEducationFieldEnum.OTHER, R.string.mv);

        // The grouped fields are different enum constants from the single fields above, so no key
        // of this table except OTHER is a key of FIELD_OF_EDUCATION.
        Map<MarketsEducationFieldEnum, Integer> fieldOfEducation2017 = new LinkedHashMap<>();
        fieldOfEducation2017.put(MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS, R.string.Ru);
        fieldOfEducation2017.put(MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING, R.string.Xu);
        fieldOfEducation2017.put(MarketsEducationFieldEnum.MEDICINE_SCIENCE, R.string.kv);
        fieldOfEducation2017.put(MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES, R.string.Uu);
        fieldOfEducation2017.put(MarketsEducationFieldEnum.OTHER, R.string.mv);

        // It has the same first four entries and ids as the 2017 map; because OTHER is absent,
        // looking up OTHER here returns null.
        Map<MarketsEducationFieldEnum, Integer> fieldOfEducationCFD = new LinkedHashMap<>();
        fieldOfEducationCFD.put(MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS, R.string.Ru);
        fieldOfEducationCFD.put(MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING, R.string.Xu);
        fieldOfEducationCFD.put(MarketsEducationFieldEnum.MEDICINE_SCIENCE, R.string.kv);
        fieldOfEducationCFD.put(MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES, R.string.Uu);

        // Each map is wrapped, not copied, but its local reference goes out of scope after this
        // block, so the tables cannot change once the class is initialised.
        FIELD_OF_EDUCATION = Collections.unmodifiableMap(fieldOfEducation);
        FIELD_OF_EDUCATION_LIST = Collections.unmodifiableList(new ArrayList<>(fieldOfEducation.keySet()));

        FIELD_OF_EDUCATION_2017 = Collections.unmodifiableMap(fieldOfEducation2017);
        FIELD_OF_EDUCATION_LIST_2017 = Collections.unmodifiableList(new ArrayList<>(fieldOfEducation2017.keySet()));

        FIELD_OF_EDUCATION_CFD = Collections.unmodifiableMap(fieldOfEducationCFD);
        FIELD_OF_EDUCATION_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(fieldOfEducationCFD.keySet()));
    }
}
