/*
 * Checks that each response type parses a fixed JSON sample into a hand-built value and writes
 * back the expected text. SAMPLES maps every tested class to its sample, and assertRoundTrip
 * compares both directions. Two further tests walk all of SAMPLES to check that unknown keys are
 * ignored and that a missing or null first key fails with its name. Repository and Release values
 * and their JSON are defined once and reused by several samples.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TypesTest {
    /**
     * The reflective Kotlin factory makes adapters honour constructor parameters and Kotlin
     * nullability, which the missing and null checks rely on.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** Reads the type's sample, asserts the parsed value, and that toJson writes [written] back. */
    private fun <T> assertRoundTrip(type: Class<T>, expected: T, written: String = SAMPLES.getValue(type)) {
        val adapter = moshi.adapter(type)
        // getValue throws if the type has no SAMPLES entry, so each tested type needs one even
        // when a separate written form is passed.
        val parsed = adapter.fromJson(SAMPLES.getValue(type))
        assertEquals(expected, parsed)
        // Exact text comparison: key order, the absence of whitespace and any omitted null keys
        // must all match.
        assertEquals(written, adapter.toJson(parsed))
    }

    @Test
    fun branches() = assertRoundTrip(BranchDto::class.java, BranchDto(mutableListOf(
        Branch("main", BranchCommit("a1", "https://api.github.com/commits/a1"), true),
        Branch("dev", BranchCommit("b2", "https://api.github.com/commits/b2"), false))))

    @Test
    fun branchFile() = assertRoundTrip(BranchFileDto::class.java,
        BranchFileDto(SimpleFileMeta("https://raw.githubusercontent.com/unjs/ungh/main/README.md"),
            SimpleFile("# ungh", "<h1>ungh</h1>")))

    @Test
    fun branchFiles() = assertRoundTrip(BranchFilesDto::class.java, BranchFilesDto(FileMeta("c3"),
        mutableListOf(BranchFile("README.md", "100644", "d4", 120), BranchFile("src/index.ts", "100644", "e5", 2048))))

    @Test
    fun contributors() = assertRoundTrip(ContributorDto::class.java, ContributorDto(mutableListOf(
        Contributor(5158436, "pi0", 400), Contributor(904724, "danielroe", 12))))

    @Test
    fun organization() = assertRoundTrip(OrganizationDto::class.java,
        OrganizationDto(Organization(80154025, "unjs", "Unified JavaScript Tools")))

    /**
     * Moshi leaves out null values when writing by default, so H3's "description":null is removed
     * from the expected text while the parsed value keeps description as null.
     */
    @Test
    fun organizationRepositories() = assertRoundTrip(OrganizationRepositoriesDto::class.java,
        OrganizationRepositoriesDto(mutableListOf(UNGH, H3)), """{"repos":[$UNGH_JSON,${H3_JSON.replace(""""description":null,""", "")}]}""")

    @Test
    fun release() = assertRoundTrip(ReleaseDto::class.java, ReleaseDto(V1))

    /**
     * The second entry is V1 with id 2, another tag and prerelease true; the JSON key prerelease
     * is expected to fill preRelease.
     */
    @Test
    fun releases() = assertRoundTrip(ReleasesDto::class.java, ReleasesDto(listOf(V1, V1.copy(id = 2, tag = "v2.0.0-rc.1", preRelease = true))))

    @Test
    fun repository() = assertRoundTrip(RepositoryDto::class.java, RepositoryDto(UNGH))

    @Test
    fun readme() = assertRoundTrip(RepositoryReadMe::class.java, RepositoryReadMe("<h1>ungh</h1>", "# ungh"))

    /**
     * Map equality ignores order, but the written text expects the keys in sample order.
     */
    @Test
    fun stars() = assertRoundTrip(StarsDto::class.java, StarsDto(15, mapOf("unjs/ungh" to 10, "unjs/h3" to 5)))

    @Test
    fun user() = assertRoundTrip(UserDto::class.java,
        UserDto(User(5158436, "pi0", "Pooya Parsa", "_pi0_", "https://avatars.githubusercontent.com/u/5158436")))

    /**
     * Null name, twitter and avatar parse to null and are left out on writing, so only id and
     * username come back.
     */
    @Test
    fun userQuery() = assertRoundTrip(UserQueryDto::class.java, UserQueryDto(User(904724, "danielroe", null, null, null)),
        """{"user":{"id":904724,"username":"danielroe"}}""")

    @Test
    fun userRepositories() = assertRoundTrip(UserRepositoriesDto::class.java, UserRepositoriesDto(mutableListOf(UNGH, UNGH.copy(id = 2, name = "fork", repo = "pi0/fork"))))

    @Test
    fun unknownNamesAreSkipped() = SAMPLES.forEach { (type, json) ->
        val adapter = moshi.adapter(type)
        // Inserts a nested unknown key at the front of the outer object, e.g. {"totalStars":15,…
        // becomes {"unknown":{"a":[1,"b"]},"totalStars":15,…, and expects the same value as from
        // the plain sample.
        assertEquals(adapter.fromJson(json), adapter.fromJson(json.replaceFirst("{", """{"unknown":{"a":[1,"b"]},""")))
    }

    @Test
    fun missingOrNullRequiredFieldsAreNamed() = SAMPLES.forEach { (type, json) ->
        val adapter = moshi.adapter(type)
        // The sample's first key, found between its first two quotes: "branches" for BranchDto,
        // "html" for RepositoryReadMe; each sample must start with a required, non-null property.
        val field = json.substringAfter('"').substringBefore('"')
        // An empty object must fail with Moshi's missing-value message naming that key; simpleName
        // labels the failing type.
        assertTrue(assertThrows<JsonDataException> { adapter.fromJson("{}") }.message!!.contains("'$field' missing"), type.simpleName)
        // An explicit null must also fail, with the key named in the message.
        assertTrue(assertThrows<JsonDataException> { adapter.fromJson("""{"$field":null}""") }.message!!.contains(field), type.simpleName)
    }

    companion object {
        /**
         * Must match UNGH_JSON value for value, since the repository samples parse that text and
         * compare with this object.
         */
        val UNGH = Repository(316484364, "ungh", "unjs/ungh", "Unlimited access to GitHub API", "2022-12-20T10:00:00Z",
            "2023-01-05T09:00:00Z", "2023-01-06T08:00:00Z", 1200, 12, 40, "main")
        /**
         * The null description exercises the omitted-null output.
         */
        val H3 = UNGH.copy(id = 7, name = "h3", repo = "unjs/h3", description = null, defaultBranch = "v1")
        const val UNGH_JSON = """{"id":316484364,"name":"ungh","repo":"unjs/ungh","description":"Unlimited access to GitHub API","createdAt":"2022-12-20T10:00:00Z","updatedAt":"2023-01-05T09:00:00Z","pushedAt":"2023-01-06T08:00:00Z","stars":1200,"watchers":12,"forks":40,"defaultBranch":"main"}"""
        const val H3_JSON = """{"id":7,"name":"h3","repo":"unjs/h3","description":null,"createdAt":"2022-12-20T10:00:00Z","updatedAt":"2023-01-05T09:00:00Z","pushedAt":"2023-01-06T08:00:00Z","stars":1200,"watchers":12,"forks":40,"defaultBranch":"v1"}"""
        val V1 = Release(1, "v1.0.0", "pi0", "v1.0.0", false, false, "2023-01-01T00:00:00Z", "2023-01-02T00:00:00Z", "- fix", "<ul><li>fix</li></ul>")
        /**
         * If the pieces the releases sample replaces stop appearing here, replace leaves the text
         * unchanged and that test fails on the value.
         */
        const val V1_JSON = """{"id":1,"tag":"v1.0.0","author":"pi0","name":"v1.0.0","draft":false,"prerelease":false,"createdAt":"2023-01-01T00:00:00Z","publishedAt":"2023-01-02T00:00:00Z","markdown":"- fix","html":"<ul><li>fix</li></ul>"}"""

        /**
         * Every entry is also checked by the two generic tests for ignored unknown keys and named
         * missing or null first keys.
         */
        val SAMPLES: Map<Class<*>, String> = mapOf(
            BranchDto::class.java to """{"branches":[{"name":"main","commit":{"sha":"a1","url":"https://api.github.com/commits/a1"},"protected":true},{"name":"dev","commit":{"sha":"b2","url":"https://api.github.com/commits/b2"},"protected":false}]}""",
            BranchFileDto::class.java to """{"meta":{"url":"https://raw.githubusercontent.com/unjs/ungh/main/README.md"},"file":{"contents":"# ungh","html":"<h1>ungh</h1>"}}""",
            BranchFilesDto::class.java to """{"meta":{"sha":"c3"},"files":[{"path":"README.md","mode":"100644","sha":"d4","size":120},{"path":"src/index.ts","mode":"100644","sha":"e5","size":2048}]}""",
            ContributorDto::class.java to """{"contributors":[{"id":5158436,"username":"pi0","contributions":400},{"id":904724,"username":"danielroe","contributions":12}]}""",
            OrganizationDto::class.java to """{"org":{"id":80154025,"name":"unjs","description":"Unified JavaScript Tools"}}""",
            OrganizationRepositoriesDto::class.java to """{"repos":[$UNGH_JSON,$H3_JSON]}""",
            ReleaseDto::class.java to """{"release":$V1_JSON}""",
            ReleasesDto::class.java to """{"releases":[$V1_JSON,${V1_JSON.replace(""""id":1,"tag":"v1.0.0"""", """"id":2,"tag":"v2.0.0-rc.1"""").replace(""""prerelease":false""", """"prerelease":true""")}]}""",
            RepositoryDto::class.java to """{"repo":$UNGH_JSON}""",
            RepositoryReadMe::class.java to """{"html":"<h1>ungh</h1>","markdown":"# ungh"}""",
            StarsDto::class.java to """{"totalStars":15,"stars":{"unjs/ungh":10,"unjs/h3":5}}""",
            UserDto::class.java to """{"user":{"id":5158436,"username":"pi0","name":"Pooya Parsa","twitter":"_pi0_","avatar":"https://avatars.githubusercontent.com/u/5158436"}}""",
            UserQueryDto::class.java to """{"user":{"id":904724,"username":"danielroe","name":null,"twitter":null,"avatar":null}}""",
            UserRepositoriesDto::class.java to """{"repos":[$UNGH_JSON,${UNGH_JSON.replace(""""id":316484364,"name":"ungh","repo":"unjs/ungh"""", """"id":2,"name":"fork","repo":"pi0/fork"""")}]}""",
        )
    }
}
