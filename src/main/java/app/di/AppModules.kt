/*
 * Declares the Koin modules that wire the app in three layers: Retrofit service proxies,
 * repositories built on them, and view models built on the repositories. At run time a view
 * model's get() asks Koin for its constructor's parameter type, which yields a repository
 * singleton, and that repository's own get() yields a service proxy. Listing order inside or
 * across modules does not matter, but all three modules must be loaded into the same Koin
 * container. Otherwise the first lookup of a missing type throws.
 */
package app.di

import api.UserApi
import com.bridavan.baoyumy.viewmodel.MainViewModel
import com.brilano.chat.repository.SocketRepository
import com.brilano.chat.service.SocketService
import com.brilano.chat.viewmodel.ChatViewModel
import com.brilano.login.repository.LoginRepository
import com.brilano.login.service.LoginService
import com.brilano.login.viewmodel.LoginViewModel
import com.brilano.mine.repository.MineRepository
import com.brilano.mine.service.MineService
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.module.repository.HomeRepository
import com.brilano.module.service.HomeService
import com.brilano.module.viewmodel.HomeViewModel
import com.brilano.network.RetrofitManager
import com.brilano.order.repository.AddressRepository
import com.brilano.order.repository.ConfigOrderRepository
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.order.repository.OrderRepository
import com.brilano.order.service.OrderService
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.order.viewmodel.ConfigOrderViewModel
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.order.viewmodel.OrderViewModel
import com.brilano.pay.repository.PayRepository
import com.brilano.pay.service.PayService
import com.brilano.shop.repository.ShopCarRepository
import com.brilano.shop.repository.ShopDetailRepository
import com.brilano.shop.repository.ShopSearchRepository
import com.brilano.shop.repository.ShopSortRepository
import com.brilano.shop.service.ShopService
import com.brilano.shop.viewmodel.ShopCarViewModel
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.shop.viewmodel.ShopSearchViewModel
import com.brilano.shop.viewmodel.ShopSortViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.UserRepository

// --- 1. 网络层 Service (Retrofit) ---
val networkModule = module {
    // Each single is created lazily on first request and then reused for the life of the Koin
    // container, so all callers share one proxy per interface. Every proxy comes from the same
    // RetrofitManager.instance.
    single { RetrofitManager.instance.create(UserApi::class.java) }
    single { RetrofitManager.instance.create(LoginService::class.java) }
    single { RetrofitManager.instance.create(HomeService::class.java) }
    single { RetrofitManager.instance.create(ShopService::class.java) }
    single { RetrofitManager.instance.create(OrderService::class.java) }
    single { RetrofitManager.instance.create(PayService::class.java) }
    single { RetrofitManager.instance.create(SocketService::class.java) }
    single { RetrofitManager.instance.create(MineService::class.java) }
}

// --- 2. 仓库层 Repository ---
val repositoryModule = module {
    // get() resolves by the constructor parameter's type, so each repository needs a matching
    // definition, normally one of the networkModule proxies. One repository instance is shared by
    // every view model that depends on it.
    single { UserRepository(get()) }
    single { LoginRepository(get()) }
    single { MineRepository(get()) }
    single { HomeRepository(get()) }
    single { ShopDetailRepository(get()) }
    single { ShopCarRepository(get()) }
    single { OrderRepository(get()) }
    single { PayRepository(get()) }
    single { ConfigOrderRepository(get()) }
    single { AddressRepository(get()) }
    single { SocketRepository(get()) }
    single { ShopSortRepository(get()) }
    single { ShopSearchRepository(get()) }
    single { OrderDetailRepository(get()) }
}

// --- 3. 业务层 ViewModel ---
val viewModelModule = module {
    // viewModel gives one instance per ViewModelStoreOwner, kept across configuration changes. The
    // repository passed in is still the shared singleton.
    viewModel { MainViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { MineViewModel(get()) }
    viewModel { ChatViewModel(get()) }
    viewModel { ShopDetailViewModel(get()) }
    viewModel { ShopCarViewModel(get()) }
    viewModel { ShopSortViewModel(get()) }
    viewModel { ShopSearchViewModel(get()) }
    viewModel { OrderViewModel(get()) }
    viewModel { ConfigOrderViewModel(get()) }
    viewModel { AddressViewModel(get()) }
    viewModel { OrderDetailViewModel(get()) }
}

// --- 4. 空模块 ---
val stubModuleD = module {
}

/**
 * Holds no definitions, like stubModuleD, so loading it changes no lookup.
 */
val stubModuleA = module { }
/**
 * Also empty; including it in the loaded module list registers nothing.
 */
val stubModuleC = module { }
