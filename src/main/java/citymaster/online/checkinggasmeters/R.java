package citymaster.online.checkinggasmeters;

public final class R {

    public static final class array {
        public static final int spinner_operation_type = 2130903040;
        public static final int spinner_sealing_order = 2130903041;
        public static final int spinner_status = 2130903042;
        public static final int spinner_status_5 = 2130903043;
        public static final int spinner_temps = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int purple_200 = 2131100408;
        public static final int purple_500 = 2131100409;
        public static final int purple_700 = 2131100410;
        public static final int teal_200 = 2131100423;
        public static final int teal_700 = 2131100424;
        public static final int white = 2131100427;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165328;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int border = 2131230843;
        public static final int complite = 2131230854;
        public static final int ic_blue_marker1 = 2131230861;
        public static final int ic_blue_marker10 = 2131230862;
        public static final int ic_blue_marker11 = 2131230863;
        public static final int ic_blue_marker12 = 2131230864;
        public static final int ic_blue_marker13 = 2131230865;
        public static final int ic_blue_marker14 = 2131230866;
        public static final int ic_blue_marker15 = 2131230867;
        public static final int ic_blue_marker16 = 2131230868;
        public static final int ic_blue_marker17 = 2131230869;
        public static final int ic_blue_marker18 = 2131230870;
        public static final int ic_blue_marker19 = 2131230871;
        public static final int ic_blue_marker2 = 2131230872;
        public static final int ic_blue_marker20 = 2131230873;
        public static final int ic_blue_marker21 = 2131230874;
        public static final int ic_blue_marker22 = 2131230875;
        public static final int ic_blue_marker23 = 2131230876;
        public static final int ic_blue_marker24 = 2131230877;
        public static final int ic_blue_marker25 = 2131230878;
        public static final int ic_blue_marker26 = 2131230879;
        public static final int ic_blue_marker27 = 2131230880;
        public static final int ic_blue_marker28 = 2131230881;
        public static final int ic_blue_marker29 = 2131230882;
        public static final int ic_blue_marker3 = 2131230883;
        public static final int ic_blue_marker30 = 2131230884;
        public static final int ic_blue_marker31 = 2131230885;
        public static final int ic_blue_marker32 = 2131230886;
        public static final int ic_blue_marker33 = 2131230887;
        public static final int ic_blue_marker34 = 2131230888;
        public static final int ic_blue_marker35 = 2131230889;
        public static final int ic_blue_marker36 = 2131230890;
        public static final int ic_blue_marker37 = 2131230891;
        public static final int ic_blue_marker38 = 2131230892;
        public static final int ic_blue_marker39 = 2131230893;
        public static final int ic_blue_marker4 = 2131230894;
        public static final int ic_blue_marker40 = 2131230895;
        public static final int ic_blue_marker41 = 2131230896;
        public static final int ic_blue_marker42 = 2131230897;
        public static final int ic_blue_marker43 = 2131230898;
        public static final int ic_blue_marker44 = 2131230899;
        public static final int ic_blue_marker45 = 2131230900;
        public static final int ic_blue_marker46 = 2131230901;
        public static final int ic_blue_marker47 = 2131230902;
        public static final int ic_blue_marker48 = 2131230903;
        public static final int ic_blue_marker49 = 2131230904;
        public static final int ic_blue_marker5 = 2131230905;
        public static final int ic_blue_marker50 = 2131230906;
        public static final int ic_blue_marker51 = 2131230907;
        public static final int ic_blue_marker52 = 2131230908;
        public static final int ic_blue_marker53 = 2131230909;
        public static final int ic_blue_marker54 = 2131230910;
        public static final int ic_blue_marker55 = 2131230911;
        public static final int ic_blue_marker56 = 2131230912;
        public static final int ic_blue_marker57 = 2131230913;
        public static final int ic_blue_marker58 = 2131230914;
        public static final int ic_blue_marker59 = 2131230915;
        public static final int ic_blue_marker6 = 2131230916;
        public static final int ic_blue_marker60 = 2131230917;
        public static final int ic_blue_marker61 = 2131230918;
        public static final int ic_blue_marker62 = 2131230919;
        public static final int ic_blue_marker63 = 2131230920;
        public static final int ic_blue_marker64 = 2131230921;
        public static final int ic_blue_marker65 = 2131230922;
        public static final int ic_blue_marker66 = 2131230923;
        public static final int ic_blue_marker67 = 2131230924;
        public static final int ic_blue_marker68 = 2131230925;
        public static final int ic_blue_marker69 = 2131230926;
        public static final int ic_blue_marker7 = 2131230927;
        public static final int ic_blue_marker70 = 2131230928;
        public static final int ic_blue_marker71 = 2131230929;
        public static final int ic_blue_marker72 = 2131230930;
        public static final int ic_blue_marker73 = 2131230931;
        public static final int ic_blue_marker74 = 2131230932;
        public static final int ic_blue_marker75 = 2131230933;
        public static final int ic_blue_marker76 = 2131230934;
        public static final int ic_blue_marker77 = 2131230935;
        public static final int ic_blue_marker78 = 2131230936;
        public static final int ic_blue_marker79 = 2131230937;
        public static final int ic_blue_marker8 = 2131230938;
        public static final int ic_blue_marker80 = 2131230939;
        public static final int ic_blue_marker81 = 2131230940;
        public static final int ic_blue_marker82 = 2131230941;
        public static final int ic_blue_marker83 = 2131230942;
        public static final int ic_blue_marker84 = 2131230943;
        public static final int ic_blue_marker85 = 2131230944;
        public static final int ic_blue_marker86 = 2131230945;
        public static final int ic_blue_marker87 = 2131230946;
        public static final int ic_blue_marker88 = 2131230947;
        public static final int ic_blue_marker89 = 2131230948;
        public static final int ic_blue_marker9 = 2131230949;
        public static final int ic_blue_marker90 = 2131230950;
        public static final int ic_blue_marker91 = 2131230951;
        public static final int ic_blue_marker92 = 2131230952;
        public static final int ic_blue_marker93 = 2131230953;
        public static final int ic_blue_marker94 = 2131230954;
        public static final int ic_blue_marker95 = 2131230955;
        public static final int ic_blue_marker96 = 2131230956;
        public static final int ic_blue_marker97 = 2131230957;
        public static final int ic_blue_marker98 = 2131230958;
        public static final int ic_blue_marker99 = 2131230959;
        public static final int ic_blue_marker_blank = 2131230960;
        public static final int ic_green_marker1 = 2131230969;
        public static final int ic_green_marker10 = 2131230970;
        public static final int ic_green_marker11 = 2131230971;
        public static final int ic_green_marker12 = 2131230972;
        public static final int ic_green_marker13 = 2131230973;
        public static final int ic_green_marker14 = 2131230974;
        public static final int ic_green_marker15 = 2131230975;
        public static final int ic_green_marker16 = 2131230976;
        public static final int ic_green_marker17 = 2131230977;
        public static final int ic_green_marker18 = 2131230978;
        public static final int ic_green_marker19 = 2131230979;
        public static final int ic_green_marker2 = 2131230980;
        public static final int ic_green_marker20 = 2131230981;
        public static final int ic_green_marker21 = 2131230982;
        public static final int ic_green_marker22 = 2131230983;
        public static final int ic_green_marker23 = 2131230984;
        public static final int ic_green_marker24 = 2131230985;
        public static final int ic_green_marker25 = 2131230986;
        public static final int ic_green_marker26 = 2131230987;
        public static final int ic_green_marker27 = 2131230988;
        public static final int ic_green_marker28 = 2131230989;
        public static final int ic_green_marker29 = 2131230990;
        public static final int ic_green_marker3 = 2131230991;
        public static final int ic_green_marker30 = 2131230992;
        public static final int ic_green_marker31 = 2131230993;
        public static final int ic_green_marker32 = 2131230994;
        public static final int ic_green_marker33 = 2131230995;
        public static final int ic_green_marker34 = 2131230996;
        public static final int ic_green_marker35 = 2131230997;
        public static final int ic_green_marker36 = 2131230998;
        public static final int ic_green_marker37 = 2131230999;
        public static final int ic_green_marker38 = 2131231000;
        public static final int ic_green_marker39 = 2131231001;
        public static final int ic_green_marker4 = 2131231002;
        public static final int ic_green_marker40 = 2131231003;
        public static final int ic_green_marker41 = 2131231004;
        public static final int ic_green_marker42 = 2131231005;
        public static final int ic_green_marker43 = 2131231006;
        public static final int ic_green_marker44 = 2131231007;
        public static final int ic_green_marker45 = 2131231008;
        public static final int ic_green_marker46 = 2131231009;
        public static final int ic_green_marker47 = 2131231010;
        public static final int ic_green_marker48 = 2131231011;
        public static final int ic_green_marker49 = 2131231012;
        public static final int ic_green_marker5 = 2131231013;
        public static final int ic_green_marker50 = 2131231014;
        public static final int ic_green_marker51 = 2131231015;
        public static final int ic_green_marker52 = 2131231016;
        public static final int ic_green_marker53 = 2131231017;
        public static final int ic_green_marker54 = 2131231018;
        public static final int ic_green_marker55 = 2131231019;
        public static final int ic_green_marker56 = 2131231020;
        public static final int ic_green_marker57 = 2131231021;
        public static final int ic_green_marker58 = 2131231022;
        public static final int ic_green_marker59 = 2131231023;
        public static final int ic_green_marker6 = 2131231024;
        public static final int ic_green_marker60 = 2131231025;
        public static final int ic_green_marker61 = 2131231026;
        public static final int ic_green_marker62 = 2131231027;
        public static final int ic_green_marker63 = 2131231028;
        public static final int ic_green_marker64 = 2131231029;
        public static final int ic_green_marker65 = 2131231030;
        public static final int ic_green_marker66 = 2131231031;
        public static final int ic_green_marker67 = 2131231032;
        public static final int ic_green_marker68 = 2131231033;
        public static final int ic_green_marker69 = 2131231034;
        public static final int ic_green_marker7 = 2131231035;
        public static final int ic_green_marker70 = 2131231036;
        public static final int ic_green_marker71 = 2131231037;
        public static final int ic_green_marker72 = 2131231038;
        public static final int ic_green_marker73 = 2131231039;
        public static final int ic_green_marker74 = 2131231040;
        public static final int ic_green_marker75 = 2131231041;
        public static final int ic_green_marker76 = 2131231042;
        public static final int ic_green_marker77 = 2131231043;
        public static final int ic_green_marker78 = 2131231044;
        public static final int ic_green_marker79 = 2131231045;
        public static final int ic_green_marker8 = 2131231046;
        public static final int ic_green_marker80 = 2131231047;
        public static final int ic_green_marker81 = 2131231048;
        public static final int ic_green_marker82 = 2131231049;
        public static final int ic_green_marker83 = 2131231050;
        public static final int ic_green_marker84 = 2131231051;
        public static final int ic_green_marker85 = 2131231052;
        public static final int ic_green_marker86 = 2131231053;
        public static final int ic_green_marker87 = 2131231054;
        public static final int ic_green_marker88 = 2131231055;
        public static final int ic_green_marker89 = 2131231056;
        public static final int ic_green_marker9 = 2131231057;
        public static final int ic_green_marker90 = 2131231058;
        public static final int ic_green_marker91 = 2131231059;
        public static final int ic_green_marker92 = 2131231060;
        public static final int ic_green_marker93 = 2131231061;
        public static final int ic_green_marker94 = 2131231062;
        public static final int ic_green_marker95 = 2131231063;
        public static final int ic_green_marker96 = 2131231064;
        public static final int ic_green_marker97 = 2131231065;
        public static final int ic_green_marker98 = 2131231066;
        public static final int ic_green_marker99 = 2131231067;
        public static final int ic_green_marker_blank = 2131231068;
        public static final int ic_launcher_background = 2131231070;
        public static final int ic_launcher_foreground = 2131231071;
        public static final int inprogress = 2131231085;
        public static final int logo = 2131231086;
        public static final int skip = 2131231174;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131296261;
        public static final int SecondFragment = 2131296269;
        public static final int action_FirstFragment_to_SecondFragment = 2131296309;
        public static final int action_SecondFragment_to_FirstFragment = 2131296310;
        public static final int action_settings = 2131296327;
        public static final int auth = 2131296345;
        public static final int bAddForm = 2131296350;
        public static final int bAddMeter = 2131296351;
        public static final int bFindRegNumber = 2131296352;
        public static final int bPhotoActivityAddComment = 2131296353;
        public static final int bSave = 2131296354;
        public static final int bSendAndSave = 2131296355;
        public static final int bSendAndSave5 = 2131296356;
        public static final int bSendAndSaveOdometer = 2131296357;
        public static final int button_first = 2131296375;
        public static final int button_second = 2131296376;
        public static final int change_manifest_date = 2131296389;
        public static final int eActNumber = 2131296445;
        public static final int eComment = 2131296446;
        public static final int eComment5 = 2131296447;
        public static final int eEdit = 2131296448;
        public static final int eError = 2131296449;
        public static final int eGasAddress = 2131296450;
        public static final int eGasCitizen = 2131296451;
        public static final int eGasConsumptlon = 2131296452;
        public static final int eGasName = 2131296453;
        public static final int eGasPeriod = 2131296454;
        public static final int eGasPhone = 2131296455;
        public static final int eGasPlace = 2131296456;
        public static final int eGasProtocol = 2131296457;
        public static final int eGasStartDate = 2131296458;
        public static final int eGasSupply = 2131296459;
        public static final int eGasType = 2131296460;
        public static final int eGasValumeInstallation = 2131296461;
        public static final int eGasVolumeMeter = 2131296462;
        public static final int eLogin = 2131296463;
        public static final int eManufacture = 2131296464;
        public static final int eMeterNumber5 = 2131296465;
        public static final int eMeterType = 2131296466;
        public static final int eMeterYear = 2131296467;
        public static final int eNewContact = 2131296468;
        public static final int eNewContact5 = 2131296469;
        public static final int eNumber = 2131296470;
        public static final int ePasport_issued = 2131296471;
        public static final int ePasport_number = 2131296472;
        public static final int ePasport_series = 2131296473;
        public static final int ePasport_year = 2131296474;
        public static final int ePeriod = 2131296475;
        public static final int eReadingOdometer = 2131296476;
        public static final int eReadings = 2131296477;
        public static final int eReadingsNew = 2131296478;
        public static final int eReason5 = 2131296479;
        public static final int eRegNumber1 = 2131296480;
        public static final int eSealRemove = 2131296481;
        public static final int eSealSet = 2131296482;
        public static final int eSealStickerRemove = 2131296483;
        public static final int eSealStickerSet = 2131296484;
        public static final int eSelaNumber = 2131296485;
        public static final int ibCalcError = 2131296535;
        public static final int ibCall = 2131296536;
        public static final int ibCall5 = 2131296537;
        public static final int ibCamera = 2131296538;
        public static final int ibCamera5_1 = 2131296539;
        public static final int ibCamera5_2 = 2131296540;
        public static final int ibCamera5_3 = 2131296541;
        public static final int ibCamera5_4 = 2131296542;
        public static final int ibCamera5_5 = 2131296543;
        public static final int ibCamera5_6 = 2131296544;
        public static final int ibCameraGasPhoto1 = 2131296545;
        public static final int ibCameraGasPhoto2 = 2131296546;
        public static final int ibCameraOdometer = 2131296547;
        public static final int ibCameraSealRemove = 2131296548;
        public static final int ibCameraSealSet = 2131296549;
        public static final int ibCameraSealStikerRemove = 2131296550;
        public static final int ibCameraSealstickerSet = 2131296551;
        public static final int ibGallery = 2131296552;
        public static final int ibGallery5_1 = 2131296553;
        public static final int ibGallery5_2 = 2131296554;
        public static final int ibGallery5_3 = 2131296555;
        public static final int ibGallery5_4 = 2131296556;
        public static final int ibGallery5_5 = 2131296557;
        public static final int ibGallery5_6 = 2131296558;
        public static final int ibGalleryGasPhoto1 = 2131296559;
        public static final int ibGalleryGasPhoto2 = 2131296560;
        public static final int ibGasSave = 2131296561;
        public static final int ibNavigate = 2131296562;
        public static final int ibNavigate5 = 2131296563;
        public static final int ivConculation = 2131296578;
        public static final int ivPhoto = 2131296579;
        public static final int ivPointSended = 2131296580;
        public static final int ivPointStatus = 2131296581;
        public static final int lPointId = 2131296584;
        public static final int lPointId5 = 2131296585;
        public static final int lPointIdOdometer = 2131296586;
        public static final int lvMeter = 2131296599;
        public static final int lvMyForm = 2131296600;
        public static final int lvPhotos = 2131296601;
        public static final int lvPoint = 2131296602;
        public static final int main = 2131296604;
        public static final int mapview = 2131296605;
        public static final int miOpenFotoActivity = 2131296632;
        public static final int miPhotoFromCamera = 2131296633;
        public static final int miPhotoFromGallery = 2131296634;
        public static final int miPrint = 2131296635;
        public static final int miPrintedForms = 2131296636;
        public static final int nav_graph = 2131296671;
        public static final int refresh_mater_base = 2131296731;
        public static final int sAppearance = 2131296741;
        public static final int sConclusion = 2131296742;
        public static final int sGasConclusion = 2131296743;
        public static final int sGasStatus = 2131296744;
        public static final int sGazprom = 2131296745;
        public static final int sRegion = 2131296746;
        public static final int sTesting = 2131296747;
        public static final int sTightness = 2131296748;
        public static final int show_map = 2131296778;
        public static final int spinerOperationType = 2131296792;
        public static final int spinerTemp = 2131296793;
        public static final int spinnerSealingOrder = 2131296794;
        public static final int spinnerStatus = 2131296795;
        public static final int spinnerStatus5 = 2131296796;
        public static final int switchLackOfInterventions = 2131296818;
        public static final int switchSafetyOfSeals = 2131296819;
        public static final int textView = 2131296841;
        public static final int textView10 = 2131296842;
        public static final int textView11 = 2131296843;
        public static final int textView12 = 2131296844;
        public static final int textView13 = 2131296845;
        public static final int textView14 = 2131296846;
        public static final int textView15 = 2131296847;
        public static final int textView16 = 2131296848;
        public static final int textView17 = 2131296849;
        public static final int textView18 = 2131296850;
        public static final int textView19 = 2131296851;
        public static final int textView20 = 2131296852;
        public static final int textView21 = 2131296853;
        public static final int textView22 = 2131296854;
        public static final int textView23 = 2131296855;
        public static final int textView3 = 2131296856;
        public static final int textView38 = 2131296857;
        public static final int textView4 = 2131296858;
        public static final int textView5 = 2131296859;
        public static final int textView5_11 = 2131296860;
        public static final int textView5_13 = 2131296861;
        public static final int textView5_19 = 2131296862;
        public static final int textView5_3 = 2131296863;
        public static final int textView5_38 = 2131296864;
        public static final int textView5_55 = 2131296865;
        public static final int textView5_56 = 2131296866;
        public static final int textView5_6 = 2131296867;
        public static final int textView5_68 = 2131296868;
        public static final int textView5_7 = 2131296869;
        public static final int textView6 = 2131296870;
        public static final int textView68 = 2131296871;
        public static final int textView7 = 2131296872;
        public static final int textView8 = 2131296873;
        public static final int textView9 = 2131296874;
        public static final int textViewO_19 = 2131296875;
        public static final int textViewOdometer_6 = 2131296876;
        public static final int textview_first = 2131296886;
        public static final int textview_second = 2131296887;
        public static final int tvAddress = 2131296907;
        public static final int tvAddress5 = 2131296908;
        public static final int tvEmail = 2131296909;
        public static final int tvGasPhoto1 = 2131296910;
        public static final int tvGasPhoto2 = 2131296911;
        public static final int tvGasPointId = 2131296912;
        public static final int tvMeterType = 2131296913;
        public static final int tvMeterTypeList = 2131296914;
        public static final int tvName = 2131296915;
        public static final int tvPasport = 2131296916;
        public static final int tvPhotoComment = 2131296917;
        public static final int tvPhotoFileName = 2131296918;
        public static final int tvPhotoPath = 2131296919;
        public static final int tvPhotoPath5_1 = 2131296920;
        public static final int tvPhotoPath5_2 = 2131296921;
        public static final int tvPhotoPath5_3 = 2131296922;
        public static final int tvPhotoPath5_4 = 2131296923;
        public static final int tvPhotoPath5_5 = 2131296924;
        public static final int tvPhotoPath5_6 = 2131296925;
        public static final int tvPhotoPathOdometer = 2131296926;
        public static final int tvPointContact5 = 2131296927;
        public static final int tvPointId = 2131296928;
        public static final int tvPointId5 = 2131296929;
        public static final int tvPointIdOdometer = 2131296930;
        public static final int tvPointLK = 2131296931;
        public static final int tvPointName = 2131296932;
        public static final int tvPointName5 = 2131296933;
        public static final int tvPointNameOdometer = 2131296934;
        public static final int tvPointPhone = 2131296935;
        public static final int tvPointPhone5 = 2131296936;
        public static final int tvPointSumma = 2131296937;
        public static final int tvRegNumberList = 2131296938;
        public static final int tvSealRemovePath = 2131296939;
        public static final int tvSealSetPath = 2131296940;
        public static final int tvSealStickerRemovePath = 2131296941;
        public static final int tvSealStickerSetPath = 2131296942;
        public static final int tvStreet = 2131296943;
        public static final int tvTimeInterval = 2131296944;
        public static final int tvTimeInterval5 = 2131296945;
        public static final int tvTimeIntervalList = 2131296946;
        public static final int tvVerificationDate = 2131296947;
        public static final int webview = 2131296962;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_gas_info = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_map = 2131492894;
        public static final int activity_meter_info = 2131492895;
        public static final int activity_my_form = 2131492896;
        public static final int activity_odometer = 2131492897;
        public static final int activity_photo = 2131492898;
        public static final int activity_point5_info = 2131492899;
        public static final int activity_point_info = 2131492900;
        public static final int activity_print = 2131492901;
        public static final int edit = 2131492919;
        public static final int fragment_first = 2131492920;
        public static final int fragment_second = 2131492921;
        public static final int login = 2131492924;
        public static final int meter_item = 2131492944;
        public static final int meterbase_item = 2131492945;
        public static final int pasport_edit = 2131492984;
        public static final int photo_item = 2131492985;
        public static final int point_item = 2131492986;
        public static final int sealing_act = 2131492987;
        public static final int sealing_order = 2131492988;

        private layout() {
        }
    }

    public static final class menu {
        public static final int gas_menu = 2131623936;
        public static final int main = 2131623937;
        public static final int photo_menu = 2131623938;
        public static final int point_menu = 2131623939;
        public static final int print_menu = 2131623940;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886110;
        public static final int blue_marker_template = 2131886115;
        public static final int first_fragment_label = 2131886153;
        public static final int lorem_ipsum = 2131886169;
        public static final int next = 2131886278;
        public static final int previous = 2131886285;
        public static final int second_fragment_label = 2131886293;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_CheckingGasMeters = 2131951705;
        public static final int Theme_CheckingGasMeters = 2131952162;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132082688;
        public static final int spiner_temp = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
