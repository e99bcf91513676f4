/*
 * Tests the sign-in response reader and ClientSettings under Robolectric, which supplies a working
 * Parcel. readBack wraps whatever fields a test writes in a SafeParcel object header and parses
 * them back, so each parsing test writes only its fields. The overrun test instead writes raw
 * header ints to build an object whose declared size is too small. The ClientSettings tests fix
 * which scope set follows the caller's set and which is taken once at construction.
 */
package unnamed

import android.os.Parcel
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.signin.internal.zag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInPiecesTest {
    /** Writes one SafeParcel object with the given fields and reads it back with SignInResponseCreator. */
    private fun readBack(writeFields: (Parcel) -> Unit): zag {
        val parcel = Parcel.obtain()
        try {
            val start = SafeParcelWriter.beginObjectHeader(parcel)
            writeFields(parcel)
            SafeParcelWriter.finishObjectHeader(parcel, start)
            // Writing leaves the position at the end of the data, so without rewinding the reader
            // would start past the object and find nothing to read.
            parcel.setDataPosition(0)
            // The response is fully built before the finally block recycles the parcel, so the
            // reader cannot depend on the parcel after it returns.
            return SignInResponseCreator().createFromParcel(parcel) as zag
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun readsScopesAndTokenAndSkipsUnknownFields() {
        val response = readBack {
            SafeParcelWriter.writeStringList(it, 1, listOf("email", "profile"), false)
            SafeParcelWriter.writeInt(it, 7, 42) // unknown field, size in the header's high bits
            SafeParcelWriter.writeString(it, 2, "token-1", false)
            SafeParcelWriter.writeLong(it, 9, 5L) // unknown field after the known ones
        }
        assertEquals(listOf("email", "profile"), response.grantedScopes)
        assertEquals("token-1", response.token)
    }

    @Test
    fun repeatedFieldKeepsLastValueAndAbsentFieldStaysNull() {
        val response = readBack {
            SafeParcelWriter.writeString(it, 2, "first", false)
            SafeParcelWriter.writeString(it, 2, "second", false)
        }
        assertEquals("second", response.token)
        assertNull(response.grantedScopes)
    }

    @Test
    fun fieldsRunningPastTheObjectEndFail() {
        val parcel = Parcel.obtain()
        // The low 16 bits hold the id and the high 16 bits the size. The field below needs a
        // 4-byte header plus an 8-byte payload, 12 bytes in all, against the 4 bytes claimed, so
        // its payload runs 8 bytes past the object's end.
        parcel.writeInt(0x4F45 or (4 shl 16)) // object header claiming 4 bytes
        parcel.writeInt(9 or (8 shl 16)) // a field of 8 bytes
        parcel.writeLong(1L)
        parcel.setDataPosition(0)
        assertThrows(SafeParcelReader.ParseException::class.java) { SignInResponseCreator().createFromParcel(parcel) }
        parcel.recycle()
    }

    @Test
    fun scopesFollowTheCallersSetWhileAllScopesIsASnapshot() {
        val callerScopes = HashSet(setOf(Scope("email")))
        val settings = ClientSettings(null, callerScopes, null, 0, null, "org.solbevan.app", null, SignInConfig.DEFAULT)
        callerScopes.add(Scope("profile"))
        assertEquals(setOf(Scope("email"), Scope("profile")), settings.scopes)
        assertEquals(setOf(Scope("email")), settings.allScopes)
        // The snapshot refuses changes as well as ignoring later ones to the caller's set, so
        // nothing can alter it after construction.
        assertThrows(UnsupportedOperationException::class.java) { settings.allScopes.add(Scope("x")) }
    }

    @Test
    fun builderWithoutScopesGivesEmptySetsAndTheDefaultConfig() {
        val settings = ClientSettings.ClientSettingsBuilder().apply { packageName = "p" }.build()
        assertTrue(settings.scopes.isEmpty() && settings.allScopes.isEmpty())
        assertSame(SignInConfig.DEFAULT, settings.signInConfig)
    }
}
