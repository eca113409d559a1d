/*
 * Looks up display data for a numeric device type code in TYPES, a table of pipe-separated rows of
 * ten fields each. getRow finds the row whose first field equals the code; the public getters then
 * pick the icon name at field 1, the long description at 2 + language or the short one at 6 +
 * language. Unknown codes fall back to the light icon and to the code's own digits as text, so no
 * getter returns null. The table order also sets the rows of the All combo box.
 */
package devices;

/**
 * Names, icons and texts of the device types. Each row is: type code, icon base name, description
 * in Spanish, English, German and French, then the short description in the same four languages.
 * The language index is 0 Spanish, 1 English, 2 German and 3 French.
 */
public class DeviceDescription {

	/** Every type code that can be chosen, in the order of the All combo. */
	static final String[] TYPES = {
		"1|light|Luz encendido/apagado|Light on/off|Licht ein/aus|Lumière marche/arrêt|Luz|Light|Licht|Lumière",
		"44|lightupdate|Luz con estado|Light with status|Licht mit Status|Lumière avec état|Luz estado|Light stat.|Licht Stat.|Lum. état",
		"2|dimmer|Regulador de luz|Dimmer|Dimmer|Variateur|Regulador|Dimmer|Dimmer|Variateur",
		"3|rgb|Luz RGB|RGB light|RGB-Licht|Lumière RVB|RGB|RGB|RGB|RVB",
		"34|current|Corriente|Current|Strom|Courant|Corriente|Current|Strom|Courant",
		"35|voltage|Tensión|Voltage|Spannung|Tension|Tensión|Voltage|Spannung|Tension",
		"45|power|Potencia|Power|Leistung|Puissance|Potencia|Power|Leistung|Puissance",
		"9|readtemp|Lectura de temperatura|Temperature reading|Temperaturanzeige|Lecture de température|Temp.|Temp.|Temp.|Temp.",
		"10|writetemp|Consigna de temperatura|Temperature setpoint|Temperatursollwert|Consigne de température|Consigna|Setpoint|Sollwert|Consigne",
		"46|writetemp1degree|Consigna de 1 grado|Setpoint in 1 degree steps|Sollwert in 1-Grad-Schritten|Consigne par degré|Consigna 1°|Setp. 1°|Sollw. 1°|Cons. 1°",
		"11|acknx|Climatizador (antiguo)|Air conditioner (old)|Klimagerät (alt)|Climatiseur (ancien)|Clima ant.|A/C old|Klima alt|Clim. anc.",
		"12|acknxnew|Climatizador|Air conditioner|Klimagerät|Climatiseur|Clima|A/C|Klima|Clim.",
		"13|fanslider13|Ventilador velocidad 1|Fan speed 1|Lüfterstufe 1|Ventilateur vitesse 1|Vent. 1|Fan 1|Lüfter 1|Vent. 1",
		"14|fanslider14|Ventilador velocidad 2|Fan speed 2|Lüfterstufe 2|Ventilateur vitesse 2|Vent. 2|Fan 2|Lüfter 2|Vent. 2",
		"15|fanslider15|Ventilador velocidad 3|Fan speed 3|Lüfterstufe 3|Ventilateur vitesse 3|Vent. 3|Fan 3|Lüfter 3|Vent. 3",
		"48|fancoil|Fancoil|Fan coil|Gebläsekonvektor|Ventilo-convecteur|Fancoil|Fan coil|Konvektor|Convecteur",
		"16|acintesisdtp|Climatizador DTP|Air conditioner DTP|Klimagerät DTP|Climatiseur DTP|Clima DTP|A/C DTP|Klima DTP|Clim. DTP",
		"17|acintesis|Interfaz de climatizador|Air conditioner interface|Klimaschnittstelle|Interface climatiseur|Interfaz|A/C IF|Klima IF|Interface",
		"18|vaneslider|Posición de lamas|Vane position|Lamellenstellung|Position des volets|Lamas|Vanes|Lamellen|Volets",
		"23|hotcold|Calor/frío|Heating/cooling|Heizen/Kühlen|Chaud/froid|Calor/frío|Heat/cool|Heiz/Kühl|Chaud/froid",
		"36|humidity|Humedad|Humidity|Feuchte|Humidité|Humedad|Humidity|Feuchte|Humidité",
		"47|humidity1byte|Humedad (1 byte)|Humidity (1 byte)|Feuchte (1 Byte)|Humidité (1 octet)|Hum. 1B|Hum. 1B|Feuchte 1B|Hum. 1o",
		"24|rain|Lluvia|Rain|Regen|Pluie|Lluvia|Rain|Regen|Pluie",
		"19|daynight|Día/noche|Day/night|Tag/Nacht|Jour/nuit|Día/noche|Day/night|Tag/Nacht|Jour/nuit",
		"21|sunlight|Luz solar|Sunlight|Sonnenlicht|Ensoleillement|Sol|Sun|Sonne|Soleil",
		"22|windspeed|Velocidad del viento|Wind speed|Windgeschwindigkeit|Vitesse du vent|Viento|Wind|Wind|Vent",
		"37|co2|CO2|CO2|CO2|CO2|CO2|CO2|CO2|CO2",
		"4|window|Motor de ventana|Window drive|Fensterantrieb|Moteur de fenêtre|Ventana|Window|Fenster|Fenêtre",
		"5|blind|Persiana veneciana|Venetian blind|Jalousie|Store vénitien|Persiana|Blind|Jalousie|Store",
		"38|slats|Persiana con lamas|Shutter with slats|Rollladen mit Lamellen|Volet à lames|Lamas|Slats|Lamellen|Lames",
		"25|twilight|Sensor crepuscular|Twilight sensor|Dämmerungssensor|Capteur crépusculaire|Crepusc.|Twilight|Dämmerung|Crépusc.",
		"26|door|Contacto de puerta|Door contact|Türkontakt|Contact de porte|Puerta|Door|Tür|Porte",
		"27|windowcontact|Contacto de ventana|Window contact|Fensterkontakt|Contact de fenêtre|Ventana|Window|Fenster|Fenêtre",
		"28|beam|Barrera de luz|Light barrier|Lichtschranke|Barrière lumineuse|Barrera|Barrier|Schranke|Barrière",
		"40|sound|Alarma sonora|Sound alarm|Akustischer Alarm|Alarme sonore|Sonido|Sound|Ton|Son",
		"41|strobe|Luz estroboscópica|Strobe light|Blitzleuchte|Flash stroboscopique|Estrobo|Strobe|Blitz|Flash",
		"42|smoke|Alarma de humo|Smoke alarm|Rauchmelder|Détecteur de fumée|Humo|Smoke|Rauch|Fumée",
		"6|roomcontroller|Regulador de estancia|Room controller|Raumregler|Régulateur de pièce|Regulador|Controller|Raumregler|Régulateur",
		"7|actuator|Actuador|Actuator|Aktor|Actionneur|Actuador|Actuator|Aktor|Actionneur",
		"8|counter|Contador|Counter|Zähler|Compteur|Contador|Counter|Zähler|Compteur",
		"20|sensor|Sensor|Sensor|Sensor|Capteur|Sensor|Sensor|Sensor|Capteur",
		"32|speaker|Altavoz|Speaker|Lautsprecher|Haut-parleur|Altavoz|Speaker|Lautspr.|H.-parleur",
		"33|logic|Lógica|Logic|Logik|Logique|Lógica|Logic|Logik|Logique",
		"39|scene|Escena|Scene|Szene|Scène|Escena|Scene|Szene|Scène",
		"50|domecamera|Cámara domo|Dome camera|Kuppelkamera|Caméra dôme|Domo|Dome cam|Kuppel|Dôme",
		"51|webcam|Cámara web|Web camera|Webkamera|Webcam|Webcam|Webcam|Webcam|Webcam",
		"53|ipcamera|Cámara IP|IP camera|IP-Kamera|Caméra IP|Cámara IP|IP cam|IP-Kamera|Caméra IP" };

	/**
	 * Returns the row of a type, or null for a type that cannot be chosen.
	 */
	private static String[] getRow(int type) {
		// Linear scan that splits and parses each row on every call; the first row whose code
		// matches wins.
		for (int i = 0; i < TYPES.length; i++) {
			// The backslashes are needed because a bare | in split is a regex alternation of two
			// empty patterns and would split between every character.
			String[] row = TYPES[i].split("\\|");
			// Every row must start with a decimal code, or parseInt throws NumberFormatException
			// for any lookup that reaches that row.
			if (Integer.parseInt(row[0]) == type)
				return row;
		}
		// Reached for codes absent from the table, such as 29; the getters turn this null into
		// fallbacks.
		return null;
	}

	/**
	 * Icon base name of a type, as in "/icons_devices/" + name + "darkgray.png". A type that cannot
	 * be chosen gets the light icon.
	 */
	public static String getDeviceIcon(int type) {
		String[] row = getRow(type);
		// Example: type 44 gives "lightupdate", while type 29 gives "light".
		return row == null ? "light" : row[1];
	}

	public static String getDeviceDescription(int type, int language) {
		String[] row = getRow(type);
		// The language must be 0 to 3. For type 44 and language 1 this reads row[3], "Light with
		// status"; values 4 to 7 read short-description columns instead, and 8 or more throw
		// ArrayIndexOutOfBoundsException.
		return row == null ? String.valueOf(type) : row[2 + language];
	}

	public static String getShortDescription(int type, int language) {
		String[] row = getRow(type);
		// For type 44 and language 1 this reads row[7], "Light stat."; language 4 or more throws
		// ArrayIndexOutOfBoundsException, and an unknown code returns its digits, e.g. "29".
		return row == null ? String.valueOf(type) : row[6 + language];
	}
}
