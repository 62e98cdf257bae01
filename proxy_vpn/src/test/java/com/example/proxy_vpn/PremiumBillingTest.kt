package com.example.proxy_vpn

import android.content.Intent
import android.view.View
import com.android.billingclient.api.StubBilling
import com.example.proxy_vpn.PremiumAndAdsHost.advance
import com.example.proxy_vpn.PremiumAndAdsHost.app
import com.example.proxy_vpn.PremiumAndAdsHost.click
import com.example.proxy_vpn.PremiumAndAdsHost.dialog
import com.example.proxy_vpn.PremiumAndAdsHost.idle
import com.example.proxy_vpn.PremiumAndAdsHost.nextStarted
import com.example.proxy_vpn.PremiumAndAdsHost.text
import com.example.proxy_vpn.PremiumAndAdsHost.view
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.data.local.entities.ServerEntity
import com.example.proxy_vpn.di.DatabaseModule
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.example.proxy_vpn.presentation.premium.PremiumConnectionActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.StubAds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paywalls and billing with the purchase rules. */
@RunWith(RobolectricTestRunner::class)
class PremiumBillingTest {

    /**
     * Order matters: reset clears the static state left by an earlier test before the user's
     * stored flags are written. appDefaults is needed because these tests start screens directly
     * instead of going through the splash, which would set the ad ids itself.
     */
    @Before
    fun setUp() {
        PremiumAndAdsHost.reset()
        PremiumAndAdsHost.returningUser()
        PremiumAndAdsHost.selectServer()
        PremiumAndAdsHost.appDefaults()
    }

    @After
    fun tearDown() = PremiumAndAdsHost.tearDown()

    /**
     * Opens the plain paywall with the given "source" extra; the source alone decides which plan
     * prefix a tap launches, as the first test traces.
     */
    private fun paywall(source: String) =
        PremiumAndAdsHost.start<PremiumActivity>(Intent(app, PremiumActivity::class.java).putExtra("source", source))

    /**
     * Reaches the paywall by its three entrances and checks that each one buys with its own plan.
     */
    @Test
    fun thePaywallFromEachSourceShowsItsPricesAndBuysThatSourcesPlan() {
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.icPremium))
        // nextStarted takes the intent off the started-activity queue, so the later call after the
        // connect dialog finds the second paywall and not this one.
        val fromButton = nextStarted(PremiumActivity::class.java)
        // A free user with no free time gets the offer dialog on connect, and its premium button
        // is the second entrance.
        click(main.view(R.id.fab))
        click(dialog().view(R.id.btnPremium))
        val fromConnect = nextStarted(PremiumActivity::class.java)
        // The servers screen sends this for a premium server (its route is the VPN issue's test).
        val fromServers = Intent(app, PremiumActivity::class.java).putExtra("source", "from_servers")
        // Each entrance is paired with the plan prefix its monthly tap must launch, e.g. the
        // button entrance gives
        // "dec24_premium_button_click:premium-button-click-monthly:monthly-free-trial".
        val plans = listOf(
            fromButton to "dec24_premium_button_click:premium-button-click",
            fromConnect to "dec24_connect_button_click:connect-button-click",
            fromServers to "dec24_premium_server_click:premium-server-click",
        )
        for ((intent, plan) in plans) {
            val paywall = PremiumAndAdsHost.start<PremiumActivity>(intent)
            val prices = listOf(R.id.tvAmountWeekly, R.id.tvAmountMonthly, R.id.tvAmountYearly).map { paywall.text(it) }
            // All three entrances show the same three prices, so only the launched offer tells
            // them apart.
            assertEquals(listOf("USD 1.99", "USD 4.99", "USD 29.99"), prices)
            click(paywall.view(R.id.layoutMonthly))
            assertEquals("$plan-monthly:monthly-free-trial", StubBilling.getLaunchedOffers().last())
        }
    }

    /**
     * One hour of free time lets connect go straight to Connected without the offer dialog.
     */
    @Test
    fun aFreeConnectionOpensTheAfterConnectionPaywallWhoseCloseShowsTheConnectionInterstitial() {
        PremiumAndAdsHost.freeTime(3_600_000L)
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.fab))
        // Two seconds on the main looper let the connection finish and the after-connection
        // paywall be started.
        advance(2_000)
        assertEquals(BaseService.State.Connected, StubEngine.state)
        assertTrue(app.getString(R.string.admob_banner_id_connected) in StubAds.getRequestedAdUnitIds())
        val intent = nextStarted(PremiumConnectionActivity::class.java)
        val paywall = PremiumAndAdsHost.start<PremiumConnectionActivity>(intent)
        assertEquals("USD 29.99", paywall.text(R.id.tvAmountYearly))
        assertEquals("USD 1.99", paywall.text(R.id.tvAmountWeekly))
        // Subscribe on this paywall buys the yearly plan under the connect-button prefix, and
        // exactly one offer is launched.
        click(paywall.view(R.id.btnSubscribeNow))
        assertEquals(
            listOf("dec24_connect_button_click:connect-button-click-yearly:yearly-free-trial"),
            StubBilling.getLaunchedOffers()
        )
        // Closing the paywall shows the connection interstitial, which is the only ad shown in the
        // test, and finishes the paywall.
        click(paywall.view(R.id.icClose))
        assertEquals(listOf(app.getString(R.string.admob_interstitial_id_connection)), StubAds.getShownAdUnitIds())
        assertTrue(paywall.isFinishing)
    }

    /**
     * With no purchase the ads flag stays off, the premium icon stays visible, the home banner is
     * requested, and connect opens the offer dialog instead of connecting.
     */
    @Test
    fun withoutAPurchaseTheAppStaysFree() {
        val main = PremiumAndAdsHost.main()
        assertFalse(PrefUtils.isAdsRemoved)
        assertEquals(View.VISIBLE, main.view(R.id.icPremium).visibility)
        assertTrue(app.getString(R.string.admob_banner_id_home) in StubAds.getRequestedAdUnitIds())
        click(main.view(R.id.fab))
        assertNotNull(dialog().findViewById(R.id.btnOffer1))
        assertFalse(StubEngine.state == BaseService.State.Connecting || StubEngine.state == BaseService.State.Connected)
    }

    /**
     * The store reports an existing purchase before launch; day 2 puts the user inside the offer
     * days, yet no paywall or ad follows.
     */
    @Test
    fun aPurchaseTheStoreReportsUnlocksPremium() {
        StubBilling.setPurchases("dec24_premium_button_click")
        PremiumAndAdsHost.setDay(2)
        // launch returns once the remote config fetch is counted; 3.5 s more let the splash check
        // purchases and start MainActivity.
        PremiumAndAdsHost.launch()
        advance(3_500)
        assertTrue(PrefUtils.isAdsRemoved)
        val main = PremiumAndAdsHost.start<MainActivity>(nextStarted(MainActivity::class.java))
        assertEquals(View.GONE, main.view(R.id.icPremium).visibility)
        click(main.view(R.id.fab))
        advance(6_000)
        assertEquals(BaseService.State.Connected, StubEngine.state)
        // A subscriber's connection starts no after-connection paywall.
        assertNull(shadowOf(app).nextStartedActivity)
        // No ad unit was requested anywhere in the run, from the splash through the connection.
        assertEquals(emptyList<String>(), StubAds.getRequestedAdUnitIds())
    }

    /**
     * Servers are written to the app's database before MainActivity starts; the database is closed
     * afterwards so the app opens its own connection.
     */
    @Test
    fun aPremiumServerSendsAFreeUserToThePaywallAndIsOpenOnceBought() {
        val database = DatabaseModule.provideProxyDatabase(app)
        // The id also sets the loopback address, 127.0.0.id, so the two rows differ in address.
        fun server(id: Int, type: String, country: String) =
            ServerEntity(id, "127.0.0.$id", "secret", country, country, type, "jp", "ss", "8388", "aes-256-gcm")
        runBlocking {
            DatabaseModule.provideServersDbRepo(database)
                .insertServerList(listOf(server(2, "premium", "Japan"), server(3, "free", "Germany")))
        }
        database.close()
        // The servers API is not served here, so the app lists its stored servers.
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.btnServers))
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list fills off the main thread, so each poll runs the main looper before counting
        // rows.
        PremiumAndAdsHost.waitFor("the stored servers") { idle(); list.adapter?.itemCount == 2 }
        // Position 0 is taken as the premium Japan row; a free user's tap on it opens the paywall
        // instead of connecting.
        fun tapJapan() = click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        tapJapan()
        val paywall = PremiumAndAdsHost.start<PremiumActivity>(nextStarted(PremiumActivity::class.java))
        // The purchase that the weekly tap launches is approved, so it completes on the spot.
        StubBilling.approveNextPurchase()
        click(paywall.view(R.id.layoutWeekly))
        assertEquals("dec24_premium_server_click:premium-server-click-weekly:weekly-free-trial", StubBilling.getLaunchedOffers().single())
        assertTrue(PrefUtils.isAdsRemoved)
        // A completed purchase restarts the app at StartingActivity; the intent is taken off the
        // queue here.
        nextStarted(StartingActivity::class.java)
        // The restarted app lists the servers anew, for a subscriber now: Japan connects.
        val restarted = PremiumAndAdsHost.main()
        click(restarted.view(R.id.btnServers))
        val again = restarted.findViewById<RecyclerView>(R.id.recyclerView)!!
        PremiumAndAdsHost.waitFor("the servers listed anew") { idle(); again.adapter?.itemCount == 2 }
        // The Japan row is picked by its visible premium icon, not by its position.
        val japan = (0 until 2).map { again.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<View>(R.id.icPremium).visibility == View.VISIBLE }
        Thread.sleep(800) // a row takes no second tap within 700 ms
        click(japan)
        // Selection is applied asynchronously, so the test polls until the stored profile changes.
        PremiumAndAdsHost.waitFor("Japan selected") { idle(); PrefUtils.selectedProfile?.countryName == "Japan" }
        advance(6_000)
        assertEquals(BaseService.State.Connected, StubEngine.state)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * The approved yearly purchase is acknowledged, ads are removed, and the restart carries
     * FLAG_ACTIVITY_CLEAR_TASK, so the restart replaces the old task's activities.
     */
    @Test
    fun buyingOnThePaywallAcknowledgesThePurchaseAndRestartsAsPremium() {
        StubBilling.approveNextPurchase()
        val paywall = paywall("from_premium_button")
        click(paywall.view(R.id.layoutYearly))
        assertTrue(StubBilling.getOwnedPurchases().single().isAcknowledged)
        assertTrue(PrefUtils.isAdsRemoved)
        val restart = nextStarted(StartingActivity::class.java)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /**
     * Two guards come before billing: offline, the tap only shows the no-internet toast; online, a
     * user who already owns the servers plan only gets the already-purchased toast.
     */
    @Test
    fun thePaywallBuysNothingOfflineOrForASubscriber() {
        StubBilling.setPurchases("dec24_premium_server_click")
        PremiumAndAdsHost.offline()
        click(paywall("from_servers").view(R.id.layoutWeekly))
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        PremiumAndAdsHost.online()
        click(paywall("from_servers").view(R.id.layoutWeekly))
        assertEquals(app.getString(R.string.subscription_already_purchased), ShadowToast.getTextOfLatestToast())
        // Neither tap launched an offer, so both guards stopped the purchase before the billing
        // flow.
        assertEquals(emptyList<String>(), StubBilling.getLaunchedOffers())
    }
}
