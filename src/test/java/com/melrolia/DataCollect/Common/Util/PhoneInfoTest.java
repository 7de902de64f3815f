package com.melrolia.DataCollect.Common.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Cmd.DCPhoneEvent;
import com.ralneza.DataCollect.BuildConfig;

import org.apache.avro.generic.GenericData;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.specific.SpecificDatumReader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's information, filled as DBLoader fills it, encodes and decodes back whole. */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(25.03);
        location.setLongitude(121.56);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(12, 34);
        shadowOf(tm).setCellLocation(cell);
        shadowOf(tm).setSimOperator("46692");
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.example"));
    }

    /** A set built as DBLoader.sendData builds it, sent through PktStream and read back. */
    private DCPhoneEvent sentAndReadBack() throws Exception {
        DCEventSet set = new DCEventSet();
        set.setDCVersion(BuildConfig.VERSION_CODE_NAME);
        set.setAPKInfo(3);
        set.setPackageVersion(GetPhoneProp.getPackageVersion(app));
        set.mDCEvents = new GenericData.Array<DCEvent>(1, set.getSchema().getField("mDCEvents").schema());
        set.mDCEvents.add(new DCEvent(1L, 2, 3, 4L, 5L, "v", null, 6L));
        set.mDCPhoneEvent = new DCPhoneEvent();
        GetPhoneProp.updatePhoneEvent(app, set.mDCPhoneEvent, 1);

        DCEventSet back = new SpecificDatumReader<DCEventSet>(DCEventSet.getClassSchema())
                .read(null, DecoderFactory.get().binaryDecoder(PktStream.getBytesFromEventSet(set), null));
        assertEquals(set, back);
        return back.mDCPhoneEvent;
    }

    @Test
    public void withThePermissionsEveryFieldIsFilled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS);

        DCPhoneEvent phone = sentAndReadBack();
        assertEquals(25.03, phone.getMLocation().getLatitude(), 1e-9);
        assertEquals(34, (int) phone.getMGSMCellID().getTowerCellID());
        assertEquals(12, (int) phone.getMGSMCellID().getLocationAreaCode());
        assertNull(phone.getMCDMACellID());
        assertEquals("me@example.com", phone.getAccount().toString());
        assertEquals(46692, (int) phone.getSIMOprt());
        assertEquals(1, (int) phone.getConnectWay());
        assertEquals(UserData.getDeviceID(app), phone.getDeviceInfo().toString());
        assertNull(phone.getGoogleAdvID());
    }

    @Test
    public void withoutThemTheGuardedReadsAreLeftOut() throws Exception {
        DCPhoneEvent phone = sentAndReadBack();
        assertNull(phone.getMLocation());
        assertNull(phone.getMGSMCellID());
        assertEquals("None", phone.getAccount().toString());
        assertEquals("", phone.getSerialNo().toString());

        DCPhoneEvent copy = new DCPhoneEvent();
        GetPhoneProp.copyPhoneEvent(copy, phone);
        assertEquals(phone, copy);
    }

    @Test
    public void withoutTheBrandConfigFileNoOperatorValuesAreFound() {
        new XMLHelper();
        assertNull(XMLHelper.getValues("46692"));
    }
}
