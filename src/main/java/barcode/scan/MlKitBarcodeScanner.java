/*
 * Runs ML Kit barcode detection on a bitmap or an NV21 frame and reports the barcodes it finds to
 * a ScanCallback as BarcodeInfo objects. Each scan entry point wraps its input in an InputImage
 * and passes it to processImage, which starts the asynchronous ML Kit task. The success and
 * failure listeners both go through dispatchResult and deliverResults, which convert every Barcode
 * with convertBarcode. initScanner creates the scanner client and the Calendar once, and every
 * scan shares them; close releases the client. A callback must be set before results arrive, since
 * deliverResults drops results while no callback is set.
 */
package barcode.scan;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.velvonex.qrlibrary.object.AddressInfo;
import com.velvonex.qrlibrary.object.ContactInfo;
import com.velvonex.qrlibrary.object.EmailInfo;
import com.velvonex.qrlibrary.object.GeoPointIinfo;
import com.velvonex.qrlibrary.object.PhoneInfo;
import com.velvonex.qrlibrary.object.PersonNameInfo;
import com.velvonex.qrlibrary.object.SmsInfo;
import com.velvonex.qrlibrary.object.UrlBookmarkInfo;
import com.velvonex.qrlibrary.object.WiFiInfo;
import com.velvonex.qrlibrary.object.DriverLicenseInfo;
import com.velvonex.qrlibrary.object.CalendarEventInfo;
import com.velvonex.qrlibrary.object.BarcodeInfo;
import com.velvonex.qrlibrary.type.BarcodeFormat;
import com.velvonex.qrlibrary.type.BarcodeValueType;

/**
 * Wraps an ML Kit BarcodeScanner and turns each ML Kit Barcode into this library's BarcodeInfo
 * before handing it to the callback.
 */
public class MlKitBarcodeScanner {

  /**
   * ML Kit client built by initScanner; every process call and close go through this one instance.
   */
  public BarcodeScanner mlkitScanner;

  //实际回调
  public ScanCallback callback;

  //用于时间类型的转换
  public Calendar calendar;

  /**
   * Uses ML Kit's default options, which look for all supported formats.
   */
  public MlKitBarcodeScanner(){
    initScanner(null);
  }

  public MlKitBarcodeScanner(BarcodeFormat format){
    // Limits detection to the formats carried by format.getValue().
    BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
            .setBarcodeFormats(format.getValue())
            .build();
    initScanner(options);
  }

  public void setCallback(ScanCallback callback){
    this.callback = callback;
  }

  public void close(){
    this.mlkitScanner.close();
  }

  /**
   * Rotation is the clockwise degrees the image must turn to be upright; InputImage accepts only
   * 0, 90, 180 or 270.
   */
  public void scanBitmap(Bitmap bitmap, int rotation){
    InputImage inputImage = InputImage.fromBitmap(bitmap,rotation);
    processImage(inputImage);
  }

  /**
   * Treats the bitmap as already upright (rotation 0).
   */
  public void scanBitmap(Bitmap bitmap){
    scanBitmap(bitmap,0);
  }

  /**
   * The buffer must hold an NV21 frame of width by height pixels: a full-size luma plane plus
   * interleaved chroma at quarter size, so 640x480 needs 640*480*3/2 = 460800 bytes.
   */
  public void scanByteBuffer(ByteBuffer buffer, int width, int height, int rotation){
    InputImage inputImage = InputImage.fromByteBuffer(buffer, width,
            height,
            rotation,
            InputImage.IMAGE_FORMAT_NV21);
    processImage(inputImage);
  }

  /**
   * Same NV21 layout and size rule as scanByteBuffer, taken from a plain array.
   */
  public void scanByteArray(byte[] byteArray, int width, int height, int rotation){
    InputImage image = InputImage.fromByteArray(byteArray, width, height, rotation, InputImage.IMAGE_FORMAT_NV21);
    processImage(image);
  }

  /**
   * Both constructors call this; a null options argument falls back to the default client. The
   * Calendar is created here once and reused by convertBarcode for every calendar event.
   */
  public final void initScanner(BarcodeScannerOptions options) {
    if (options != null) {
      mlkitScanner = BarcodeScanning.getClient(options);
    } else {
      mlkitScanner = BarcodeScanning.getClient();
    }
    calendar = Calendar.getInstance();
  }

  /**
   * Returns at once; results arrive later through the listeners below, which the Tasks API runs on
   * the main thread because no executor is given.
   */
  public final void processImage(InputImage image){

    Task<List<Barcode>> task = mlkitScanner.process(image);

    task.addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
      @Override
      public void onSuccess(@NonNull List<Barcode> barcodes) {
        // Success passes a null exception so the callback can tell the two outcomes apart.
        dispatchResult(MlKitBarcodeScanner.this, barcodes, null);
      }
    });

    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(@NonNull Exception e) {
        // Failure passes null barcodes; deliverResults turns that into an empty list rather than
        // null.
        dispatchResult(MlKitBarcodeScanner.this, null, e);
      }
    });
  }

  /**
   * Static entry point that only forwards to the scanner's deliverResults.
   */
  public static void dispatchResult(final MlKitBarcodeScanner scanner, final List<Barcode> barcodes, final Exception e){
    scanner.deliverResults(barcodes, e);
  }

  /**
   * When no callback is set, nothing is converted and the result is lost. Otherwise the callback
   * gets a non-null list, possibly empty, in the order ML Kit returned the barcodes.
   */
  public final void deliverResults(final List<Barcode> barcodes, final Exception e){
    if(callback != null) {
      List<BarcodeInfo> barcodeResults = new ArrayList<>();
      // barcodes is null when scanning failed
      if(barcodes != null) {
        for(Barcode barcode : barcodes){
          BarcodeInfo result = convertBarcode(barcode);
          barcodeResults.add(result);
        }
      }
      callback.onScanResult(barcodeResults, e);
    }
  }

  //转换成自定义结果
  public final BarcodeInfo convertBarcode(Barcode barcode){

    // Each optional part of the ML Kit barcode is copied into a library object only when present
    // and stays null otherwise, so BarcodeInfo shows which parts ML Kit filled in.
    Rect boundingBox = barcode.getBoundingBox();
    BarcodeFormat format = BarcodeFormat.valueOf(barcode.getFormat());

    ContactInfo contactInfo = null;

    // Nested lists (addresses, emails, phones) become empty lists, not null, when ML Kit gives
    // none, while a missing name stays null.
    if(barcode.getContactInfo() != null){
      Barcode.PersonName _name = barcode.getContactInfo().getName();
      PersonNameInfo name1 = null;
      if(_name != null){
        name1 = new PersonNameInfo(_name.getFirst(),
                _name.getFormattedName(),
                _name.getLast(),
                _name.getMiddle(),
                _name.getPrefix(),
                _name.getPronunciation(),
                _name.getSuffix());
      }

      List<AddressInfo> addressList = new ArrayList<>();
      if(barcode.getContactInfo().getAddresses() != null){
        for(Barcode.Address address : barcode.getContactInfo().getAddresses()){
          addressList.add(new AddressInfo(address.getType(), address.getAddressLines()));
        }
      }

      List<EmailInfo> emailList = new ArrayList<>();
      if(barcode.getContactInfo().getEmails() != null){
        for(Barcode.Email _email : barcode.getContactInfo().getEmails()){
          EmailInfo email = new EmailInfo(_email.getType(), _email.getAddress(), _email.getBody(), _email.getSubject());
          emailList.add(email);
        }
      }

      List<PhoneInfo> phones = new ArrayList<>();
      if(barcode.getContactInfo().getPhones() != null){
        for(Barcode.Phone _phone : barcode.getContactInfo().getPhones()){
          PhoneInfo phone = new PhoneInfo(_phone.getType(), _phone.getNumber());
          phones.add(phone);
        }
      }

      // The URLs are passed on as ML Kit's own list.
      contactInfo = new ContactInfo(name1,
              barcode.getContactInfo().getOrganization(),
              barcode.getContactInfo().getTitle(),
              addressList,
              emailList,
              phones,
              barcode.getContactInfo().getUrls());

    }

    BarcodeValueType valueType = BarcodeValueType.valueOf(barcode.getValueType());

    CalendarEventInfo calendarEvent = null;

    // ML Kit gives the date and time as separate numbers; they are written into the shared
    // calendar and read back as a Date in the device's default time zone.
    if(barcode.getCalendarEvent() != null){
      Barcode.CalendarDateTime startTime = barcode.getCalendarEvent().getStart();
      Barcode.CalendarDateTime endTime = barcode.getCalendarEvent().getEnd();

      Date start = null;
      Date end = null;

      if(startTime != null){
        calendar.set(Calendar.YEAR, startTime.getYear());
        // ML Kit months run from 1 to 12 while Calendar.MONTH starts at 0, so a March start (3) is
        // stored as 2.
        calendar.set(Calendar.MONTH, startTime.getMonth() - 1);
        calendar.set(Calendar.DATE, startTime.getDay());
        calendar.set(Calendar.HOUR_OF_DAY, startTime.getHours());
        calendar.set(Calendar.MINUTE, startTime.getMinutes());
        calendar.set(Calendar.SECOND, startTime.getSeconds());

        // getTime returns a new Date, so reusing the calendar for the end time leaves start
        // unchanged.
        start = calendar.getTime();
      }

      // Every field that was set for start is set again here, so none of the start values carry
      // over into end.
      if(endTime != null){
        calendar.set(Calendar.YEAR, endTime.getYear());
        calendar.set(Calendar.MONTH, endTime.getMonth() - 1);
        calendar.set(Calendar.DATE, endTime.getDay());
        calendar.set(Calendar.HOUR_OF_DAY, endTime.getHours());
        calendar.set(Calendar.MINUTE, endTime.getMinutes());
        calendar.set(Calendar.SECOND, endTime.getSeconds());

        end = calendar.getTime();
      }

      String description = barcode.getCalendarEvent().getDescription();
      String location = barcode.getCalendarEvent().getLocation();
      String organizer = barcode.getCalendarEvent().getOrganizer();
      String status = barcode.getCalendarEvent().getStatus();
      String summary = barcode.getCalendarEvent().getSummary();

      // start or end stays null when the event lacks that time.
      calendarEvent = new CalendarEventInfo(start, end, description, location, organizer, status, summary);
    }

    DriverLicenseInfo driverLicense = null;
    // Driver license fields are copied as ML Kit's strings, with the dates left unparsed.
    if(barcode.getDriverLicense() != null){
      driverLicense = new DriverLicenseInfo(barcode.getDriverLicense().getAddressCity(),
              barcode.getDriverLicense().getAddressState(),
              barcode.getDriverLicense().getAddressStreet(),
              barcode.getDriverLicense().getAddressZip(),
              barcode.getDriverLicense().getBirthDate(),
              barcode.getDriverLicense().getDocumentType(),
              barcode.getDriverLicense().getExpiryDate(),
              barcode.getDriverLicense().getFirstName(),
              barcode.getDriverLicense().getGender(),
              barcode.getDriverLicense().getIssueDate(),
              barcode.getDriverLicense().getIssuingCountry(),
              barcode.getDriverLicense().getLastName(),
              barcode.getDriverLicense().getLicenseNumber(),
              barcode.getDriverLicense().getMiddleName());
    }

    // The single email, geo point, phone, SMS, URL and Wi-Fi parts are each copied only when that
    // part is present.
    EmailInfo email = null;
    if(barcode.getEmail() != null){
      email = new EmailInfo(barcode.getEmail().getType(), barcode.getEmail().getAddress(),barcode.getEmail().getBody(),barcode.getEmail().getSubject());
    }

    GeoPointIinfo geoPoint = null;
    if(barcode.getGeoPoint() != null){
      geoPoint = new GeoPointIinfo(barcode.getGeoPoint().getLat(), barcode.getGeoPoint().getLng());
    }

    PhoneInfo phone = null;
    if(barcode.getPhone() != null){
      phone = new PhoneInfo(barcode.getPhone().getType(),barcode.getPhone().getNumber());
    }

    SmsInfo sms = null;
    if(barcode.getSms() != null){
      sms = new SmsInfo(barcode.getSms().getMessage(), barcode.getSms().getPhoneNumber());
    }

    UrlBookmarkInfo url = null;
    if(barcode.getUrl() != null){
      url = new UrlBookmarkInfo(barcode.getUrl().getTitle(), barcode.getUrl().getUrl());
    }

    WiFiInfo wifiInfo = null;
    if(barcode.getWifi() != null){
      wifiInfo = new WiFiInfo(barcode.getWifi().getEncryptionType(), barcode.getWifi().getPassword(),barcode.getWifi().getSsid());
    }

    // These four values are passed through without conversion.
    String displayValue = barcode.getDisplayValue();
    String rawValue = barcode.getRawValue();
    Point[] cornerPoints = barcode.getCornerPoints();
    byte[] rawBytes = barcode.getRawBytes();

    return new BarcodeInfo(
            boundingBox,
            format,
            contactInfo,
            valueType,
            calendarEvent,
            driverLicense,
            email,
            geoPoint,
            phone,
            sms,
            url,
            wifiInfo,
            displayValue,
            rawValue,
            cornerPoints,
            rawBytes
    );

  }

}
