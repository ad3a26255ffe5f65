/*
 * Holds string constants for the presentation layer: EXTRA_ and ACTION_ keys, server status
 * values, preference file and key names, analytics screen titles, and type tags for attachments,
 * questions, resources and SSO. Several constants share a string value, so code that compares or
 * keys on the value cannot tell them apart; the notes below mark each such pair. The nested groups
 * are inner classes whose fields are compile-time constants, so they are read as
 * Constants.Group.NAME without any instance.
 */
package com.lorrabex.lorrabex.presentation.global;

public final class Constants {

    /**
     * Some keys here are bare words such as "long" and "boolean", unlike the extra_-prefixed keys;
     * any map keyed by them sees only the string, not the constant name.
     */
    public static final String EXTRA_LONG = "long";
    public static final String EXTRA_STRING = "extra_string";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_PARCELABLE = "extra_parcelable";
    /**
     * Same string as EXTRA_QUESTIONNAIRES_ITEM below, so a value stored under either constant is
     * read back under the other.
     */
    public static final String EXTRA_QUESTIONNAIRES_ID = "extra_questionnaires_item";
    public static final String EXTRA_BA_COMPLETED_COUNT = "extra_ba_completed_count";
    public static final String EXTRA_TRAINING_ID = "extra_training_id";
    public static final String EXTRA_PROGRAM_ID = "extra_program_id";
    public static final String EXTRA_RESOURCE_CATEGORY_ID = "extra_resource_category_id";
    public static final String EXTRA_RESOURCE_ID = "extra_resource_id";
    public static final String EXTRA_BOOLEAN_UPDATE = "update";
    public static final String  EXTRA_BOOLEAN = "boolean";
    public static final String  EXTRA_SCROLL = "scroll";
    public static final String ACTION_LOGOUT = "action_logout";
    public static final String ACTION_LANGUAGE = "action_language";
    public static final String ACTION_UPDATE = "action_update";
    public static final String ACTION_USER_AGREEMENT = "action_user_agreement";
    public static final String ACTION_PASSWORD_UPDATE = "action_password_update";

    /**
     * Assessment states are matched as exact strings, and the names differ from the values:
     * PENDING is "not_started" and STARTED is "in_progress".
     */
    public static final String ASSESSMENT_STATE_PENDING = "not_started";
    public static final String ASSESSMENT_STATE_STARTED = "in_progress";
    public static final String ASSESSMENT_STATE_COMPLETED = "completed";
    public static final String BA_STATE_COMPLETED = "ba_completed";
    /**
     * Shares its value with EXTRA_QUESTIONNAIRES_ID above.
     */
    public static final String EXTRA_QUESTIONNAIRES_ITEM = "extra_questionnaires_item";
    public static final String EXTRA_NETWORK = "extra_network";
    public static final String LORRABEX_STATUS_OPEN = "open";
    public static final String EXTRA_PROGRAM = "extra_program";
    public static final String EXTRA_TRAINING = "extra_training";
    public static final String EXTRA_LORRABEX = "extra_lorrabex";

    /**
     * Module type tags; only these two values are defined here.
     */
    public static final String MODULE_TYPE_ASSESSMENTS = "assessment";
    public static final String MODULE_TYPE_REINFORCEMENT = "reinforcement";

    /**
     * Program status values differ from the constant names: COMPLETED is "finished" and
     * NOT_STARTED is "invited", so a raw status must be matched against these constants and not
     * against the names.
     */
    public static final String PROGRAM_STATUS_ACTIVE = "active";
    public static final String PROGRAM_STATUS_COMPLETED = "finished";
    public static final String PROGRAM_STATUS_NOT_STARTED = "invited";
    public static final String PROGRAM_STATUS_SCHEDULED = "scheduled";

    public static final String EXTRA_STATS = "extra_stats";
    public static final String EXTRA_UPDATE_NAVIGATION_STRUCTURE = "extra_update_navigation";

    public static final String PROGRAM_NAME = "program_name";
    public static final String MODULE_NAME = "module_name";
    public static final String PATTERN_NAME = "pattern_name";

    /**
     * Names of preference files, as distinct from the keys stored inside them.
     */
    public static final String NAVIGATION_PREFERENCES = "navigation_preferences";
    public static final String FILE_PREFERENCE_NAME = "file_preferences";
    public static final String LANGUAGE = "language";
    public static final String COMPANY_LOGO = "logo";
    public static final String COMPANY_NAME = "company_name";
    /**
     * Keys of the four branding colours in the APPLICATION_PREFERENCES file; a program's colour is
     * also written under COLOR_PRIMARY_LIGHT.
     */
    public static final String COLOR_PRIMARY_LIGHT = "color_preferences";
    public static final String COLOR_PRIMARY_DARK = "color_primary_dark";
    public static final String COLOR_SECONDARY = "color_secondary";
    public static final String COLOR_TERTIARY = "color_tertiary";
    /**
     * Same value as COLOR_PRIMARY_LIGHT, so this file name and that colour key are the identical
     * string "color_preferences".
     */
    public static final String APPLICATION_PREFERENCES = "color_preferences";
    public static final String ONBOARDING_PREFERENCES = "onboarding_preferences";

    public static final String LORRABEX_PREFERENCES = "lorrabex_preferences";
    public static final String LEADERBOARD = "leaderboard";
    public static final String EXTRA_LIKERT_CONFIGURATION = "extra_likert_configuration";

    public static final String SSL_PINNING_KEY = "ssl_pinning_key";

    /**
     * The private constructor blocks instances; the class only holds static values.
     */
    private Constants() {
    }

    /**
     * Screen titles are readable text with spaces and capitals, unlike the snake_case keys above;
     * renaming one changes the exact string every caller passes on.
     */
    public final class AnalyticsViews {

        public static final String LANDING_SCREEN = "Landing screen";
        public static final String LOGIN = "Login screen";
        public static final String RESET_PASSWORD = "Reset Password screen";
        public static final String REGISTRATION_CODE = "Registration program code Screen";
        public static final String REGISTRATION_OPTIONS = "Program Registration Options screen";
        public static final String REGISTRATION_EMAIL = "Registration with Email";
        public static final String PROGRAM_REGISTRATION = "Program Registration screen";
        public static final String LEARNING_JOURNEYS = "Learning Journeys list screen";
        public static final String MODULES_LIST = "Module List screen";
        public static final String LORRABEX = "Lorrabex Content screen";
        public static final String LEADERBORD = "Leaderboard screen";
        public static final String STATS = "Statistics screen";
        public static final String RESOURCES_CATEGORY_LIST = "Resources Categories screen";
        public static final String RESOURCES_LIST = "Resources List screen";
        public static final String RESOURCE_CONTENT = "Resource Content screen";
        public static final String ASSESSMENT_LORRABEX_LIST = "Assessment Mindmarkers List screen";
        public static final String REINFORCEMENT_LORRABEX_LIST = "Reinforcement Mindmarkers List screen";
        public static final String SETTINGS = "Settings screen";
        public static final String ACCOUNT = "Account Details screen";
        public static final String CHANGE_PASSWORD = "Change Password screen";
        public static final String LANGUAGE_LIST = "Language List screen";
        public static final String LICENCE = "License Agreement screen";
        public static final String ONBOARDING = "Onboarding screen";
        public static final String SSO = "SSO Browser screen";
    }

    /**
     * Attachment type tags; all five values match ResourceType one for one, including FILE and
     * TYPE_PDF, which are both "file".
     */
    public final class AttachmentType {
        public static final String Image = "image";
        public static final String FILE = "file";
        public static final String AUDIO = "audio";
        public static final String VIDEO = "video";
        public static final String TYPE_CARD = "card";
    }

    /**
     * Question type tags; ASSESSMENT_SWITCHER has the same value as TAG_ASSESSMENT_SWITCHER below,
     * while SWITCHER is the separate value "switcher".
     */
    public final class QuestionType {
        public static final String OPEN = "open_question";
        public static final String SURVEY = "survey_question";
        public static final String QUIZ = "quiz_question";
        public static final String NOTIFICATION = "notification";
        public static final String ASSESSMENT_SWITCHER = "assessment_switcher";
        public static final String SWITCHER = "switcher";
    }

    /**
     * Top-level copy of the QuestionType.ASSESSMENT_SWITCHER value.
     */
    public static final String TAG_ASSESSMENT_SWITCHER = "assessment_switcher";

    /**
     * TYPE_PDF's value is "file", so a PDF resource is recognised by that string and not by "pdf".
     */
    public final class ResourceType {
        public static final String TYPE_IMAGE = "image";
        public static final String TYPE_VIDEO = "video";
        public static final String TYPE_AUDIO = "audio";
        public static final String TYPE_PDF = "file";
        public static final String TYPE_CARD = "card";
    }

    /**
     * SSO mode tags: three lowercase values.
     */
    public final class Sso {
        public static final String TYPE_EMAIL = "email";
        public static final String TYPE_PUBLIC = "public";
        public static final String TYPE_PRIVATE = "private";
    }
}
